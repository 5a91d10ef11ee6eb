/*
 * Second step of password recovery: the user types a new password twice and submits it with the
 * phone number and verification code carried in from the first step. onViewCreated injects views
 * and runs initView, which reads phonenum and vcode from the fragment arguments, so the fragment
 * has to be created with those set. Submit posts the password, code, number and device IMEI; a
 * successful reply closes FindPasswordActivity, while a failure shows the server message on the
 * LoadToast.
 */
package com.mivolix.carpool.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mivolix.carpool.R;
import com.mivolix.carpool.activity.FindPasswordActivity;
import com.mivolix.carpool.dialogs.toastdialog.LoadToast;
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.utils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tandong.sa.system.SystemInfo;

public class FindPassTwo extends Fragment implements View.OnClickListener, HttpUtil.HttpCallback {
	@ViewInject(R.id.new_pass)
	private EditText newpass;
	@ViewInject(R.id.renew_pass)
	private EditText renewpass;
	@ViewInject(R.id.submit_pass)
	private Button submit;
	/**
	 * Filled from the arguments in initView; empty strings until then.
	 */
	private String phonenum="",vcode="";
	private LoadToast toast;
	/**
	 * The layout returned by onCreateView, the same view onViewCreated receives.
	 */
	View v;
	

	@Override  
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
    }  
	@Override  
    public void onAttach(Activity activity) {  
        super.onAttach(activity);  
    }  
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = LayoutInflater.from(getActivity()).inflate(R.layout.frag_findpass_two, null);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (isAdded()) {
			ViewUtils.inject(this,v);
			initView(v);
		}
		
	}
	private void initView(View v) {
		Bundle b=getArguments();
		// The keys phonenum and vcode must match those put into the arguments when this fragment
		// is built.
		phonenum=b.getString("phonenum");
		vcode=b.getString("vcode");
		toast=new LoadToast(getActivity());
		toast.setText("\ufffd\u1f7b\ufffd\ufffd\u03e2\ufffd\ufffd...").setTranslationY(200);
		submit.setOnClickListener(this);
	}
	@Override
	public void RequestSuccess(ResponseInfo<String> t, int RequestCode) {
		ResultEntity result = ResultEntity.pare(t.result);
		// On success a short toast is shown and the whole activity closes.
		if (result.success) {
			toast.success();
			Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
			((FindPasswordActivity) getActivity()).close();
		} else {
			toast.setText(result.getMsg());
			toast.error();
		}
	}
	@Override
	public void RequestFailure(HttpException error, String msg, int RequestCode) {
		// A transport failure only shows the error state, leaving the typed passwords for another
		// try.
		toast.error();
	}
	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}
	@Override
	public void onClick(View arg0) {
		if (arg0==submit) {
			// Nothing is sent unless checks() passes.
			if (checks()) {
				toast.show();
				RequestParams params = new RequestParams();
				params.addBodyParameter("", newpass.getText().toString().trim());
				params.addBodyParameter("verifiCode", vcode);
				params.addBodyParameter("phoneNumber", phonenum);
				// Device IMEI sent as deviceTocken, as in the first step.
				params.addBodyParameter("deviceTocken", new SystemInfo(getActivity()).getImei());
				HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.7:8080/carpool-web/app/findPwd.do", params,1,this);
			}
		}
	}
	private boolean checks(){
		boolean result=false;
		// Texts are compared untrimmed though the password is sent trimmed: an empty first field
		// or any mismatch shows a toast and returns false, so "abc" and "abc " do not match.
		String newPass=newpass.getText().toString();
		String restr=renewpass.getText().toString();
		if (newPass.equals("")) {
			Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
		}else if(!newPass.equals(restr)){
			Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
		}else{
			result=true;
		}
		return result;
	}
}
