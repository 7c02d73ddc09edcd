/*
 * Shows an optional full-screen explanation overlay and then requests the READ_CONTACTS
 * permission. When config.allowSkip is set, invoke builds a translucent vertical layout with a
 * title and a description taken from textRes and attaches it over the activity's content view. It
 * then hands that overlay, or null when none was built, to a ContactPermissionResultCallback along
 * with this action. resultHandler.onShow runs before the request; if dispatching throws, the
 * overlay is detached and resultHandler.onDismiss runs instead.
 */
package app.feed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactPermissionAction extends LambdaBase implements Function0 {
	public Activity activity;
	public PermissionTextRes textRes;
	public final PopupActions resultHandler;
	public ContactPermissionLauncher config;

	public ContactPermissionAction(ContactPermissionLauncher config, Activity activity, PermissionTextRes textRes, PopupActions resultHandler) {
		super(0);
		this.config = config;
		this.activity = activity;
		this.textRes = textRes;
		this.resultHandler = resultHandler;
	}

	@Override
	public Object invoke() {
		// Stays null when allowSkip is false, so the result callback and the failure path below
		// must cope with having no overlay.
		LinearLayout overlayView = null;
		
		if (config.allowSkip) {
			Activity activity = this.activity;
			PermissionTextRes permissionTextRes = this.textRes;
			
			LinearLayout rootLayout = new LinearLayout(activity);
			rootLayout.setOrientation(LinearLayout.VERTICAL);
			
			// 背景深灰色
			int bgColor = android.graphics.Color.parseColor("#CC000000"); // 深灰色带透明度
			rootLayout.setBackground(new ColorDrawable(bgColor));
			
			// 顶部留白
			int topMargin = (int)(PreviewHeightCalculator.getScreenHeight(
				activity
			) * 0.025f + PreviewHeightCalculator.getStatusBarHeight());
			// Top padding is 2.5% of the screen height plus the status bar height; for example, a
			// 2000px screen with a 60px status bar gives 50 + 60 = 110px, which keeps the title
			// below the status bar.
			rootLayout.setPadding(0, topMargin, 0, 0);
			
			// 创建标题
			final int textMargin = (int) DensityUtils.dp2px(
				activity, 40.0f
			);
			// The title and the description use the same horizontal padding, 40dp converted to
			// pixels and held in textMargin.
			TuxTextView titleTextView = new TuxTextView(activity, null, 0, 6);
			titleTextView.setGravity(Gravity.CENTER);
			titleTextView.setText(
				activity.getString(
					permissionTextRes.titleRes
				)
			);
			titleTextView.setTextColor(android.graphics.Color.WHITE);
			titleTextView.setTuxFont(21);

			titleTextView.setPadding(
				textMargin,
				0,
				textMargin,
				0
			);
			
			rootLayout.addView(titleTextView);
			
			// 创建描述
			TuxTextView descriptionTextView = new TuxTextView(activity, null, 0, 6);
			descriptionTextView.setGravity(Gravity.CENTER);
			descriptionTextView.setTextColor(android.graphics.Color.WHITE);
			descriptionTextView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
			descriptionTextView.setText(
				activity.getString(
					permissionTextRes.descriptionRes
				)
			);
			descriptionTextView.setTuxFont(41);

			descriptionTextView.setPadding(
				textMargin,
				0,
				textMargin,
				0
			);
			rootLayout.addView(descriptionTextView);
			
			final LinearLayout finalRootLayout = rootLayout;

			// 设置点击监听
			rootLayout.setOnClickListener(
				RemoveViewOnClickListener.INSTANCE
			);
			
			// 添加到Activity
			ViewGroup decorView = (ViewGroup) activity.findViewById(
				android.R.id.content
			);
			// The overlay is added to the android.R.id.content container at MATCH_PARENT in both
			// directions, so it covers the whole content area.
			decorView.addView(finalRootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			overlayView = rootLayout;

		}
		
		// 通知并请求通讯录权限
		// As the sheet form (PushPublishAction) does, the actions hear onShow just before the
		// request is shown.
		resultHandler.onShow();
		
		// overlayView goes to the callback as it stands, which is null when no overlay was built.
		try {
			PermissionDispatcher.dispatchRequest(
				activity,
				new String[]{
					"android.permission.READ_CONTACTS"
				},
				new ContactPermissionResultCallback(
					this,
					overlayView
				)
			);
		} catch (Throwable throwable) {
			// 如果出错，移除overlay
			ViewGroup parent = overlayView != null && overlayView.getParent() instanceof ViewGroup ?
					(ViewGroup) overlayView.getParent() : null;
			// parent is null both when no overlay exists and when it has already been detached, so
			// removal is skipped in either case.
			if (parent != null) {
				parent.removeView(overlayView);
			}

			// A failed request has no grant result: ContactPermissionResultCallback answers that with
			// onDismiss.
			resultHandler.onDismiss();
		}
		
		return Unit.INSTANCE;
	}
}
