/*
 * Shows the user tab with a user row, a downloads row and a settings row. Views are bound once in
 * onCreateView. Each onResume reloads the stored user name and id from preferences, so a login
 * made elsewhere shows when the tab returns. The rows' click results depend on that state: the
 * user row opens login, and the other two open login until a user name is stored.
 */
package com.fenvidor.paperassist.user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvidor.baselib.analytics.Analytics;
import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.main.base.BaseFragment;
import com.fenvidor.paperassist.common.Navigator;
import com.fenvidor.paperassist.common.PrefUtils;

public class UserFragment extends BaseFragment implements View.OnClickListener{
	private RelativeLayout userInfoLayout, downloadLayout,settingLayout;
	private ImageView avatarView;
	private TextView nameText;
	/**
	 * Both are refreshed from preferences in each onResume, and onClick reads userName, so it
	 * holds a value only after the first resume.
	 */
	private String userName, userId;
	private View rootView;
	
	public UserFragment(){
		
	}
	//绑定视图
	private void bindViews(View v) {
		userInfoLayout = v.findViewById(R.id.user_info_rel);
		// The fragment is the single click listener for all three rows; onClick tells them apart
		// by view id.
		userInfoLayout.setOnClickListener(this);
		
		// This row, id user_collect_rel, leads to UserMyDownloadActivity once a user name is
		// stored.
		downloadLayout = v.findViewById(R.id.user_collect_rel);
		downloadLayout.setOnClickListener(this);
		
		settingLayout = v.findViewById(R.id.user_set_rel);
		settingLayout.setOnClickListener(this);
		
		nameText = v.findViewById(R.id.user_name_tv);
		
		avatarView = v.findViewById(R.id.user_pic_ib);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_info_rel:
            Analytics.logEvent(getActivity(), "me_login");
			Navigator.openActivity(getActivity(), UserLoginActivity.class);
			break;
		case R.id.user_collect_rel:
			// An empty stored name counts as signed out, so the tap goes to login instead of the
			// downloads screen.
			if(userName.length()<=0){
				Navigator.openActivity(getActivity(), UserLoginActivity.class);
			}else{
                Analytics.logEvent(getActivity(), "me_down");
				Navigator.openActivity(getActivity(), UserMyDownloadActivity.class);
			}
			break;
		case R.id.user_set_rel:
			if(userName.length()<=0){
				Navigator.openActivity(getActivity(), UserLoginActivity.class);
			}else{
                Analytics.logEvent(getActivity(), "me_setting");
				Navigator.openActivity(getActivity(), UserSettingActivity.class);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing false for attachToRoot leaves it to the fragment system to add the view to
		// container.
		rootView = inflater.inflate(R.layout.fragment_user, container, false);
		bindViews(rootView);
		initData();
		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}
	
	private void initData(){
	}

	@Override
	public void onResume() {
		super.onResume();
		userId = PrefUtils.getString("user_userid");
        userName = PrefUtils.getString("user_name");
		// Signed-in state is judged here by the user id and in onClick by the name;
		// LoginResponseListener writes both keys together.
		if(userId.length()>0){
			// Disabling the row once signed in stops its tap from reopening the login screen.
			userInfoLayout.setEnabled(false);
			nameText.setText(userName);
		}else{
			userInfoLayout.setEnabled(true);
			// Signed out, the name field shows a fixed sign-in prompt instead of a name.
			nameText.setText("登录/注册");
		}
	}
	
}
