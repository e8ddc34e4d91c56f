package com.example.sparkapplication.sparkapplication.CaseStudies;

import com.example.sparkapplication.sparkapplication.base.BaseActivity;

public class CaseStudyActivity extends BaseActivity {
}
