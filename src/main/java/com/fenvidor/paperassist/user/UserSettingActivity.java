/*
 * Settings screen where each row logs an analytics event and then opens a web page or, for logout,
 * a confirmation dialog. The about, suggestion, help and profile-edit rows each hand
 * WebViewActivity to a Navigator call, and help also passes a fixed URL and title. Confirming
 * logout clears the stored user ID and name and closes this screen; cancelling only dismisses the
 * dialog.
 */
package com.fenvidor.paperassist.user;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvidor.baselib.analytics.Analytics;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.common.Navigator;
import com.fenvidor.paperassist.main.BaseTitleActivity;

public class UserSettingActivity extends BaseTitleActivity implements View.OnClickListener{

    private RelativeLayout aboutLayout;
    private RelativeLayout suggestionLayout;
    private RelativeLayout infoModifyLayout;
    private RelativeLayout logoutLayout;
    private RelativeLayout helpLayout;

    private void initViews(){
        aboutLayout = findViewById(R.id.user_setting_about_layout);
        suggestionLayout = findViewById(R.id.user_setting_suggestion_layout);
        infoModifyLayout = findViewById(R.id.user_setting_info_modify_layout);
        helpLayout = findViewById(R.id.user_setting_help_layout);
        logoutLayout = findViewById(R.id.user_setting_logout_layout);

        aboutLayout.setOnClickListener(this);
        suggestionLayout.setOnClickListener(this);
        infoModifyLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
    }

    /**
     * Built fresh on each logout tap; the button listeners receive this activity so that
     * confirming can finish it.
     */
    protected void showLogoutDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认退出吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new LogoutConfirmListener(this));
        builder.setNegativeButton("取消", new LogoutCancelListener(this));

        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        // Each case logs its event before navigating, so the event is recorded even if the page
        // then fails to load.
        switch (v.getId()){
            case R.id.user_setting_about_layout:
                Analytics.logEvent(this, "me_setting_about");
                Navigator.openAbout(this, WebViewActivity.class);
                break;
            case R.id.user_setting_suggestion_layout:
                Analytics.logEvent(this, "me_setting_suggestion");
                Navigator.openSuggestion(this, WebViewActivity.class);
                break;
            case R.id.user_setting_help_layout:
                Analytics.logEvent(this, "me_setting_help");
                Navigator.openWebPage(this, WebViewActivity.class, "http://www.papersite.example/collection",
                        "帮助中心");
                break;
            case R.id.user_setting_info_modify_layout:
                Analytics.logEvent(this, "me_setting_modify");
                Navigator.openInfoModify(this, WebViewActivity.class);
                break;
            case R.id.user_setting_logout_layout:
                // Logging here counts every tap on logout, including ones the user later cancels
                // in the dialog.
                Analytics.logEvent(this, "me_setting_quit");
                showLogoutDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        setTitle("设置");
        // initViews needs the inflated settings layout, so it runs after setContentView.
        initViews();
    }
}
