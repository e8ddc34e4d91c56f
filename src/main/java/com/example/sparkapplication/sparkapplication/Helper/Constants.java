/*
 * Shared constants: service base URLs, numeric content type and sort codes, intent keys, table
 * names and lookup words. Several codes repeat values across groups, so a value only identifies an
 * item within its own group.
 */
package com.example.sparkapplication.sparkapplication.Helper;

/**
 * Interface fields are implicitly public static final, so these primitive and String values are
 * compile-time constants inlined into the classes that use them.
 */
public  interface Constants {
    String BASE_URL = "https://api.portal.example/";
    /**
     * Content type ids run from 1 to 9, with noneContentType as 0. AllSnippets also equals 4, the
     * same as newsLetterContentType.
     */
    int newsLetterContentType = 4;
    int announcmentContentType = 5;
    int caseStudyContentType = 1;
    int snippetContentType = 2;
    int spSocialContentType=3;
    int AllSnippets = 4;
    String BASE_URL_IMAGE = "https://portal.example/";
    String BASE_URL_IMAGE1 = "https://portal.example/";
    String CERTIFICATION = "UploadCertificates/";

    /**
     * DownloadDocument passes this base to Request1.create for the document download call.
     */
    String BASE_URL_DMS = "https://portal.example/api/SPARK/";
    int pollsContentType=6;
    int surveyContentType=7;
    int competitionContentType=8;
    int projectClosureReportContentType=9;
    String SNIPPET="Snippet";
    String PROJECTS="Projects";
    int loadItemCount = 15;

    /**
     * Bearer scheme prefix; its trailing space separates it from the token appended after it.
     */
    String BEARERTOKEN="Bearer ";
    int noneContentType = 0;



    /**
     * Sort codes 1 to 4 for ordering by likes, shares, views and comments; the 444 to 777 codes
     * below form a separate set.
     */
    int likeSort = 1;
    int sharedSort = 2;
    int viewSort = 3;
    int commentSort = 4;

    String CONTENT_DATA="ContentDATA";
    String CONTENTTYPEID="CONTENTTYPEID";
    String CASESTUDY="Case Study";
    String POINTSANDSCOREBOARD="Points and ScoreBoard";
    String BADGESSCOREBOARD="Badges ScoreBoard";
    String tableSparkUserEducation="SparkUserEducation";
    String tableUserProfile="SparkUserProfile";
    String tableSparkUserProfessionalMembership="SparkUserProfessionalMembership";
    String tableSparkUserCertification="SparkUserCertification";
    String tableSparkUserExtrenalExperience="SparkUserExtrenalExperience";
    String tableSparkUserSPECExperience="SparkUserSPECExperience";
    String tableProfessionalskill="SparkUserProfessionalSkill";
    String tableProfessionalInterest="SparkUserProfessionalInterest";


    String wordRole="Role";
    String wordDepartment="Department";
    String wordFunction="Function";
    String wordLevel="Level";
    String wordLocation="Loacation";
    String wordLocationExternalExp="Location";
    String wordDesignation="Desgination";
    String wordIndustry="Industry";
    String wordProject="Projects";
    String wordRegion="Ro";

    String wordCompany="Company";
    String wordBranchId="BranchId";
    String wordInstituteId="InstituteId";
    String wordCertificateInstituteId="CertificateInstituteId";
    String wordDegreeId="DegreeId";
    String wordDegreeNameId="DegreeNameId";
    String wordCourseTypeId="CourseTypeId";
    String wordVertical="Vertical";
    String wordCertificationNameId="CertificationNameId";
    String wordCertificationTypeId="CertificationTypeId";

    String REGION="Region";
    /**
     * MobilizationStage and Safety share 2, KeyMilestonesDuringProjectExecution and Quality share
     * 3, CaseStudies and ProjectVideo share 5, and TenderSiteVisits shares 1 with
     * ProjectManagerExperience. Two constants with the same value cannot both be case labels in
     * one switch.
     */
    int ProjectManagerExperience=1;
    int MobilizationStage=2;
    int Safety=2;
    int KeyMilestonesDuringProjectExecution=3;
    int Quality=3;
    int HandingOver=4;
    int CaseStudies=5;
    int ProjectVideo=5;
    int Announcements=6;
    int TenderSiteVisits=1;

    int latestsort=777;
    int followingsort=666;
    int followersssort=555;
    int myFeedSort=444;
}
