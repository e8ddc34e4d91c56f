/*
 * Holds typed references to the views of the activity_project_closure_detail layout, so callers
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up each required child by ID in a fixed order and stops
 * at the first one that is absent, throwing a NullPointerException that names that ID. Only when
 * every lookup succeeds does bind call the private constructor, which stores the found views in
 * final public fields. The root passed to bind is cast to LinearLayout and is what getRoot
 * returns.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

/**
 * Project closure detail screen sections.
 */
public final class ActivityProjectClosureDetailBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout; it is private and reachable only through
     * getRoot.
     */
    private final LinearLayout rootView;
    /**
     * Eleven ImageViews, one per named section. The eleven RecyclerView and eleven RelativeLayout
     * fields below cover the same sections under similar but not always identical suffixes, e.g.
     * relProjectManagerExperience beside imgExpandCollapseProjectManagerExp, and
     * recyclerViewAllSnippet beside imgExpandCollapseAllSnippets.
     */
    public final ImageView imgExpandCollapseAllSnippets;
    public final ImageView imgExpandCollapseAnnouncements;
    public final ImageView imgExpandCollapseCaseStudies;
    public final ImageView imgExpandCollapseHandingOver;
    public final ImageView imgExpandCollapseKeyMilestonesDuringProjectExecution;
    public final ImageView imgExpandCollapseMobilizationStage;
    public final ImageView imgExpandCollapseProjectManagerExp;
    public final ImageView imgExpandCollapseProjectVideo;
    public final ImageView imgExpandCollapseQuality;
    public final ImageView imgExpandCollapseSafety;
    public final ImageView imgExpandCollapseTenderSiteVisits;
    /**
     * Four LinearLayout containers with no matching image, list or header field; like every other
     * field they are required, so removing any of them from the layout makes bind throw.
     */
    public final LinearLayout lnrBasicInformation;
    public final LinearLayout lnrPhotographs;
    public final LinearLayout lnrProjectExperience;
    public final LinearLayout lnrProjectSpecification;
    /**
     * Lists for the same eleven sections as the images above; the binding only finds them and sets
     * no adapter or layout manager on them.
     */
    public final RecyclerView recyclerViewAllSnippet;
    public final RecyclerView recyclerViewAnnouncement;
    public final RecyclerView recyclerViewCaseStudies;
    public final RecyclerView recyclerViewHandingOver;
    public final RecyclerView recyclerViewKeyMilestonesDuringProjectExecution;
    public final RecyclerView recyclerViewMobilizationStage;
    public final RecyclerView recyclerViewProjectManagerExp;
    public final RecyclerView recyclerViewProjectVideo;
    public final RecyclerView recyclerViewQuality;
    public final RecyclerView recyclerViewSafety;
    public final RecyclerView recyclerViewTenderSiteVisits;
    /**
     * A RelativeLayout for each of the eleven sections, looked up in bind after all lists.
     */
    public final RelativeLayout relAllSnippets;
    public final RelativeLayout relAnnouncements;
    public final RelativeLayout relCaseStudies;
    public final RelativeLayout relHandingOver;
    public final RelativeLayout relKeyMilestonesDuringProjectExecution;
    public final RelativeLayout relMobilizationStage;
    public final RelativeLayout relProjectManagerExperience;
    public final RelativeLayout relProjectVideo;
    public final RelativeLayout relQuality;
    public final RelativeLayout relSafety;
    public final RelativeLayout relTenderSiteVisits;
    /**
     * The single Spinner, found under the plain ID spinner; the lookup in bind refers to
     * R.id.spinner, so renaming that ID in the layout stops this class from compiling until the
     * lookup follows.
     */
    public final Spinner spinner;
    /**
     * Five TextViews; bind only finds them, so they show whatever text the layout gives until a
     * caller sets it.
     */
    public final TextView txtLevel;
    public final TextView txtProjectCode;
    public final TextView txtProjectName;
    public final TextView txtRegion;
    public final TextView txtVertical;

    /**
     * Private, so bind is the only way to get an instance, and every argument reaching here has
     * passed a null check there. Arguments are positional and many neighbours share a type, so
     * swapping two ImageView or RecyclerView parameters would still compile yet wire fields to the
     * wrong views. The parameter order must stay in step with the call at the end of bind.
     */
    private ActivityProjectClosureDetailBinding(LinearLayout rootView, ImageView imgExpandCollapseAllSnippets,
            ImageView imgExpandCollapseAnnouncements, ImageView imgExpandCollapseCaseStudies,
            ImageView imgExpandCollapseHandingOver,
            ImageView imgExpandCollapseKeyMilestonesDuringProjectExecution,
            ImageView imgExpandCollapseMobilizationStage, ImageView imgExpandCollapseProjectManagerExp,
            ImageView imgExpandCollapseProjectVideo, ImageView imgExpandCollapseQuality,
            ImageView imgExpandCollapseSafety, ImageView imgExpandCollapseTenderSiteVisits,
            LinearLayout lnrBasicInformation, LinearLayout lnrPhotographs,
            LinearLayout lnrProjectExperience, LinearLayout lnrProjectSpecification,
            RecyclerView recyclerViewAllSnippet, RecyclerView recyclerViewAnnouncement,
            RecyclerView recyclerViewCaseStudies, RecyclerView recyclerViewHandingOver,
            RecyclerView recyclerViewKeyMilestonesDuringProjectExecution,
            RecyclerView recyclerViewMobilizationStage,
            RecyclerView recyclerViewProjectManagerExp, RecyclerView recyclerViewProjectVideo,
            RecyclerView recyclerViewQuality, RecyclerView recyclerViewSafety,
            RecyclerView recyclerViewTenderSiteVisits, RelativeLayout relAllSnippets,
            RelativeLayout relAnnouncements, RelativeLayout relCaseStudies,
            RelativeLayout relHandingOver, RelativeLayout relKeyMilestonesDuringProjectExecution,
            RelativeLayout relMobilizationStage, RelativeLayout relProjectManagerExperience,
            RelativeLayout relProjectVideo, RelativeLayout relQuality, RelativeLayout relSafety,
            RelativeLayout relTenderSiteVisits, Spinner spinner, TextView txtLevel,
            TextView txtProjectCode, TextView txtProjectName, TextView txtRegion, TextView txtVertical) {
        // Plain assignments with no checks of their own; the null checks happen in bind before
        // this runs.
        this.rootView = rootView;
        this.imgExpandCollapseAllSnippets = imgExpandCollapseAllSnippets;
        this.imgExpandCollapseAnnouncements = imgExpandCollapseAnnouncements;
        this.imgExpandCollapseCaseStudies = imgExpandCollapseCaseStudies;
        this.imgExpandCollapseHandingOver = imgExpandCollapseHandingOver;
        this.imgExpandCollapseKeyMilestonesDuringProjectExecution =
                imgExpandCollapseKeyMilestonesDuringProjectExecution;
        this.imgExpandCollapseMobilizationStage = imgExpandCollapseMobilizationStage;
        this.imgExpandCollapseProjectManagerExp = imgExpandCollapseProjectManagerExp;
        this.imgExpandCollapseProjectVideo = imgExpandCollapseProjectVideo;
        this.imgExpandCollapseQuality = imgExpandCollapseQuality;
        this.imgExpandCollapseSafety = imgExpandCollapseSafety;
        this.imgExpandCollapseTenderSiteVisits = imgExpandCollapseTenderSiteVisits;
        this.lnrBasicInformation = lnrBasicInformation;
        this.lnrPhotographs = lnrPhotographs;
        this.lnrProjectExperience = lnrProjectExperience;
        this.lnrProjectSpecification = lnrProjectSpecification;
        this.recyclerViewAllSnippet = recyclerViewAllSnippet;
        this.recyclerViewAnnouncement = recyclerViewAnnouncement;
        this.recyclerViewCaseStudies = recyclerViewCaseStudies;
        this.recyclerViewHandingOver = recyclerViewHandingOver;
        this.recyclerViewKeyMilestonesDuringProjectExecution =
                recyclerViewKeyMilestonesDuringProjectExecution;
        this.recyclerViewMobilizationStage = recyclerViewMobilizationStage;
        this.recyclerViewProjectManagerExp = recyclerViewProjectManagerExp;
        this.recyclerViewProjectVideo = recyclerViewProjectVideo;
        this.recyclerViewQuality = recyclerViewQuality;
        this.recyclerViewSafety = recyclerViewSafety;
        this.recyclerViewTenderSiteVisits = recyclerViewTenderSiteVisits;
        this.relAllSnippets = relAllSnippets;
        this.relAnnouncements = relAnnouncements;
        this.relCaseStudies = relCaseStudies;
        this.relHandingOver = relHandingOver;
        this.relKeyMilestonesDuringProjectExecution = relKeyMilestonesDuringProjectExecution;
        this.relMobilizationStage = relMobilizationStage;
        this.relProjectManagerExperience = relProjectManagerExperience;
        this.relProjectVideo = relProjectVideo;
        this.relQuality = relQuality;
        this.relSafety = relSafety;
        this.relTenderSiteVisits = relTenderSiteVisits;
        this.spinner = spinner;
        this.txtLevel = txtLevel;
        this.txtProjectCode = txtProjectCode;
        this.txtProjectName = txtProjectName;
        this.txtRegion = txtRegion;
        this.txtVertical = txtVertical;
    }

    /**
     * Returns the same LinearLayout that was given to bind, typed narrower than View through a
     * covariant override of the ViewBinding method.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the inflater builds no container
     * layout parameters for the root and attaches it nowhere.
     */
    public static ActivityProjectClosureDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build the root's layout parameters for that container
     * type. When attachToParent is true, parent must be non-null, since parent.addView is then
     * called on it.
     */
    public static ActivityProjectClosureDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because with true LayoutInflater returns the parent
        // rather than the inflated root, and bind would then search and cast the wrong view.
        // Attaching is done by hand on the next lines instead.
        View root = inflater.inflate(R.layout.activity_project_closure_detail, parent, false);
        if (attachToParent) {
            // addView runs before bind, so if bind then throws for a missing view, the inflated
            // tree stays attached to parent.
            parent.addView(root);
        }
        // Both inflate paths end here, so a freshly inflated tree gets the same missing-view
        // checks as one passed to bind directly.
        return bind(root);
    }

    /**
     * Accepts any inflated view of this layout, for example one already in the hierarchy. Each
     * lookup writes its resource ID into id before searching. When a lookup returns null, break
     * missingId skips the return and falls through to the throw, with id still naming the view
     * that failed. Example: if lnrPhotographs is absent, the first twelve lookups succeed, id
     * holds R.id.lnrPhotographs, and the message reads "Missing required view with ID: " followed
     * by a name of the form package:id/lnrPhotographs.
     */
    public static ActivityProjectClosureDetailBinding bind(View rootView) {
        // Declared outside the labelled block so that its last value is still in scope after a
        // break.
        int id;
        missingId: {
            id = R.id.imgExpandCollapseAllSnippets;
            // findChildViewById searches below rootView and yields null rather than throwing when
            // no view has the ID. Its result is generic, so a view of another type under this ID
            // fails at this assignment with a ClassCastException rather than the missing-view
            // message.
            ImageView imgExpandCollapseAllSnippets = ViewBindings.findChildViewById(rootView, id);
            if (imgExpandCollapseAllSnippets == null) {
                break missingId;
            }
            id = R.id.imgExpandCollapseAnnouncements;
            ImageView imgExpandCollapseAnnouncements = ViewBindings.findChildViewById(rootView, id);
            if (imgExpandCollapseAnnouncements == null) {
                break missingId;
            }
            id = R.id.imgExpandCollapseCaseStudies;
            ImageView imgExpandCollapseCaseStudies = ViewBindings.findChildViewById(rootView, id);
            if (imgExpandCollapseCaseStudies == null) {
                break missingId;
            }
            id = R.id.imgExpandCollapseHandingOver;
            ImageView imgExpandCollapseHandingOver = ViewBindings.findChildViewById(rootView, id);
            if (imgExpandCollapseHandingOver == null) {
                break missingId;
            }
            id = R.id.imgExpandCollapseKeyMilestonesDuringProjectExecution;
            // The local name is shorter than the field it fills,
            // imgExpandCollapseKeyMilestonesDuringProjectExecution; the matching list and header
            // lookups below are shortened the same way.
            ImageView imgExpandCollapseKeyMilestones = ViewBindings.findChildViewById(rootView, id);
            if (imgExpandCollapseKeyMilestones == null) {
                break missingId;
            }
            id = R.id.imgExpandCollapseMobilizationStage;
            ImageView imgExpandCollapseMobilizationStage = ViewBindings.findChildViewById(rootView, id);
            if (imgExpandCollapseMobilizationStage == null) {
                break missingId;
            }
            id = R.id.imgExpandCollapseProjectManagerExp;
            ImageView imgExpandCollapseProjectManagerExp = ViewBindings.findChildViewById(rootView, id);
            if (imgExpandCollapseProjectManagerExp == null) {
                break missingId;
            }
            id = R.id.imgExpandCollapseProjectVideo;
            ImageView imgExpandCollapseProjectVideo = ViewBindings.findChildViewById(rootView, id);
            if (imgExpandCollapseProjectVideo == null) {
                break missingId;
            }
            id = R.id.imgExpandCollapseQuality;
            ImageView imgExpandCollapseQuality = ViewBindings.findChildViewById(rootView, id);
            if (imgExpandCollapseQuality == null) {
                break missingId;
            }
            id = R.id.imgExpandCollapseSafety;
            ImageView imgExpandCollapseSafety = ViewBindings.findChildViewById(rootView, id);
            if (imgExpandCollapseSafety == null) {
                break missingId;
            }
            id = R.id.imgExpandCollapseTenderSiteVisits;
            ImageView imgExpandCollapseTenderSiteVisits = ViewBindings.findChildViewById(rootView, id);
            if (imgExpandCollapseTenderSiteVisits == null) {
                break missingId;
            }
            // The containers are checked only after all eleven images, so when several views are
            // absent, the message names only the first one in this order.
            id = R.id.lnrBasicInformation;
            LinearLayout lnrBasicInformation = ViewBindings.findChildViewById(rootView, id);
            if (lnrBasicInformation == null) {
                break missingId;
            }
            id = R.id.lnrPhotographs;
            LinearLayout lnrPhotographs = ViewBindings.findChildViewById(rootView, id);
            if (lnrPhotographs == null) {
                break missingId;
            }
            id = R.id.lnrProjectExperience;
            LinearLayout lnrProjectExperience = ViewBindings.findChildViewById(rootView, id);
            if (lnrProjectExperience == null) {
                break missingId;
            }
            id = R.id.lnrProjectSpecification;
            LinearLayout lnrProjectSpecification = ViewBindings.findChildViewById(rootView, id);
            if (lnrProjectSpecification == null) {
                break missingId;
            }
            // Lists are checked in the same section order as the images, from AllSnippet through
            // TenderSiteVisits.
            id = R.id.recyclerViewAllSnippet;
            RecyclerView recyclerViewAllSnippet = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewAllSnippet == null) {
                break missingId;
            }
            id = R.id.recyclerViewAnnouncement;
            RecyclerView recyclerViewAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewAnnouncement == null) {
                break missingId;
            }
            id = R.id.recyclerViewCaseStudies;
            RecyclerView recyclerViewCaseStudies = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCaseStudies == null) {
                break missingId;
            }
            id = R.id.recyclerViewHandingOver;
            RecyclerView recyclerViewHandingOver = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHandingOver == null) {
                break missingId;
            }
            id = R.id.recyclerViewKeyMilestonesDuringProjectExecution;
            RecyclerView recyclerViewKeyMilestones = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewKeyMilestones == null) {
                break missingId;
            }
            id = R.id.recyclerViewMobilizationStage;
            RecyclerView recyclerViewMobilizationStage = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMobilizationStage == null) {
                break missingId;
            }
            id = R.id.recyclerViewProjectManagerExp;
            RecyclerView recyclerViewProjectManagerExp = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewProjectManagerExp == null) {
                break missingId;
            }
            id = R.id.recyclerViewProjectVideo;
            RecyclerView recyclerViewProjectVideo = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewProjectVideo == null) {
                break missingId;
            }
            id = R.id.recyclerViewQuality;
            RecyclerView recyclerViewQuality = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewQuality == null) {
                break missingId;
            }
            id = R.id.recyclerViewSafety;
            RecyclerView recyclerViewSafety = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSafety == null) {
                break missingId;
            }
            id = R.id.recyclerViewTenderSiteVisits;
            RecyclerView recyclerViewTenderSiteVisits = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTenderSiteVisits == null) {
                break missingId;
            }
            // Section headers follow the lists, again in the same section order.
            id = R.id.relAllSnippets;
            RelativeLayout relAllSnippets = ViewBindings.findChildViewById(rootView, id);
            if (relAllSnippets == null) {
                break missingId;
            }
            id = R.id.relAnnouncements;
            RelativeLayout relAnnouncements = ViewBindings.findChildViewById(rootView, id);
            if (relAnnouncements == null) {
                break missingId;
            }
            id = R.id.relCaseStudies;
            RelativeLayout relCaseStudies = ViewBindings.findChildViewById(rootView, id);
            if (relCaseStudies == null) {
                break missingId;
            }
            id = R.id.relHandingOver;
            RelativeLayout relHandingOver = ViewBindings.findChildViewById(rootView, id);
            if (relHandingOver == null) {
                break missingId;
            }
            id = R.id.relKeyMilestonesDuringProjectExecution;
            RelativeLayout relKeyMilestones = ViewBindings.findChildViewById(rootView, id);
            if (relKeyMilestones == null) {
                break missingId;
            }
            id = R.id.relMobilizationStage;
            RelativeLayout relMobilizationStage = ViewBindings.findChildViewById(rootView, id);
            if (relMobilizationStage == null) {
                break missingId;
            }
            id = R.id.relProjectManagerExperience;
            RelativeLayout relProjectManagerExperience = ViewBindings.findChildViewById(rootView, id);
            if (relProjectManagerExperience == null) {
                break missingId;
            }
            id = R.id.relProjectVideo;
            RelativeLayout relProjectVideo = ViewBindings.findChildViewById(rootView, id);
            if (relProjectVideo == null) {
                break missingId;
            }
            id = R.id.relQuality;
            RelativeLayout relQuality = ViewBindings.findChildViewById(rootView, id);
            if (relQuality == null) {
                break missingId;
            }
            id = R.id.relSafety;
            RelativeLayout relSafety = ViewBindings.findChildViewById(rootView, id);
            if (relSafety == null) {
                break missingId;
            }
            id = R.id.relTenderSiteVisits;
            RelativeLayout relTenderSiteVisits = ViewBindings.findChildViewById(rootView, id);
            if (relTenderSiteVisits == null) {
                break missingId;
            }
            // Unlike the section groups above, the spinner and the text fields have no counterpart
            // per section, and each is checked once.
            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }
            id = R.id.txtLevel;
            TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
            if (txtLevel == null) {
                break missingId;
            }
            id = R.id.txtProjectCode;
            TextView txtProjectCode = ViewBindings.findChildViewById(rootView, id);
            if (txtProjectCode == null) {
                break missingId;
            }
            id = R.id.txtProjectName;
            TextView txtProjectName = ViewBindings.findChildViewById(rootView, id);
            if (txtProjectName == null) {
                break missingId;
            }
            id = R.id.txtRegion;
            TextView txtRegion = ViewBindings.findChildViewById(rootView, id);
            if (txtRegion == null) {
                break missingId;
            }
            // Last check; passing it means every required view was found.
            id = R.id.txtVertical;
            TextView txtVertical = ViewBindings.findChildViewById(rootView, id);
            if (txtVertical == null) {
                break missingId;
            }
            // rootView is cast only here, after every lookup, so a root that is not a LinearLayout
            // fails with ClassCastException instead of the missing-view message. Arguments follow
            // the constructor's parameter order one for one.
            return new ActivityProjectClosureDetailBinding(
                    (LinearLayout) rootView, imgExpandCollapseAllSnippets, imgExpandCollapseAnnouncements,
                    imgExpandCollapseCaseStudies, imgExpandCollapseHandingOver,
                    imgExpandCollapseKeyMilestones, imgExpandCollapseMobilizationStage,
                    imgExpandCollapseProjectManagerExp, imgExpandCollapseProjectVideo,
                    imgExpandCollapseQuality, imgExpandCollapseSafety, imgExpandCollapseTenderSiteVisits,
                    lnrBasicInformation, lnrPhotographs, lnrProjectExperience, lnrProjectSpecification,
                    recyclerViewAllSnippet, recyclerViewAnnouncement, recyclerViewCaseStudies,
                    recyclerViewHandingOver, recyclerViewKeyMilestones, recyclerViewMobilizationStage,
                    recyclerViewProjectManagerExp, recyclerViewProjectVideo, recyclerViewQuality,
                    recyclerViewSafety, recyclerViewTenderSiteVisits, relAllSnippets, relAnnouncements,
                    relCaseStudies, relHandingOver, relKeyMilestones, relMobilizationStage,
                    relProjectManagerExperience, relProjectVideo, relQuality, relSafety, relTenderSiteVisits,
                    spinner, txtLevel, txtProjectCode, txtProjectName, txtRegion, txtVertical);
        }
        // getResourceName turns the numeric ID left in id into a readable package:type/name string
        // for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partial binding, so callers get either all views or an
        // unchecked exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
