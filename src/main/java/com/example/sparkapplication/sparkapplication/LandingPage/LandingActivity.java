package com.example.sparkapplication.sparkapplication.LandingPage;

import com.example.sparkapplication.sparkapplication.base.BaseActivity;

public class LandingActivity extends BaseActivity {
}
