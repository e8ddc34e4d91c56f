package com.example.sparkapplication.sparkapplication.UserProfile;

import com.example.sparkapplication.sparkapplication.base.BaseActivity;

public class UserProfileActivity extends BaseActivity {
}
