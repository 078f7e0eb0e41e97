/*
 * Lets the user edit one text value passed in by the caller and returns the result. The intent
 * supplies a title, the current value under "data" and a type. The type sets a length limit,
 * enforced by a TextLimitWatcher: 10 for "editName" and "note", 20 for "editDesc", and none
 * otherwise. save checks the input according to the type; if it passes, the trimmed text goes back
 * as the "data" extra with RESULT_OK.
 */
package com.obtetor.chatui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obtetor.applib.SystemBarTint;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditActivity extends BaseActivity {

	EditText inputView;
	TextView countView;
	private int nameMaxLength = 10;
	private int descMaxLength = 20;
	private String originalValue;
	private String type;

	@Override
	@TargetApi(11)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.root_we_edit_activity);
		// Full-screen mode is applied only on KitKat and later, while the status-bar tint below is
		// set up on every version.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			AppUtils.setFullScreen(this, true);
		}
		SystemBarTint tintManager = new SystemBarTint(this);
		tintManager.setTintVisible(true);
		tintManager.setTintResource(R.color.titlebar_color);

		
		inputView = (EditText) findViewById(R.id.edit);
		
		
		// SelectionCallback controls the text-selection action mode for this field.
		inputView.setCustomSelectionActionModeCallback(new SelectionCallback(this));

		String title = getIntent().getStringExtra("title");
		originalValue = getIntent().getStringExtra("data");
		type = getIntent().getStringExtra("type");
		countView = (TextView) findViewById(R.id.num);

		if (title != null) {
			TextView textView = (TextView) findViewById(R.id.title);
			textView.setText(title);
		}
		if (originalValue != null) {
			inputView.setText(originalValue);
		}
		if (type != null) {
			if (type.equals("editName")||type.equals("note")) {
				addLengthLimit(nameMaxLength);
			} else if (type.equals("editDesc")) {
				addLengthLimit(descMaxLength);
			} 
		}

		// Places the cursor after any prefilled text.
		inputView.setSelection(inputView.length());
	}

	private void addLengthLimit(int count) {
		inputView.addTextChangedListener(new TextLimitWatcher(this,count));
	}

	public void back(View view) {
		finish();
	}

	public void save(View view) {
		// An unchanged value is rejected before any type check. With no "data" extra,
		// originalValue is null and this comparison is never true.
		if(inputView.getText().toString().equals(originalValue)){
			ToastUtils.showLongToast(EditActivity.this, getResources().getString(R.string.root_we_content_same));
			return;
		}else if(type!=null&&type.equals("note")){
			// For "note", input that is empty after trimming is rejected.
			if(inputView.getText().toString().trim().isEmpty()){
				ToastUtils.showLongToast(EditActivity.this,"请填写信息,首尾不能有空格" );
				return;
			}
		}else if(type!=null&&type.equals("scoreExpression")){
			if(!isScoreValid(inputView.getText().toString())){
				ToastUtils.showLongToast(EditActivity.this, "请填写-99~99整数");
				return;
			}
		}else if(type!=null&&type.equals("score")){
			if(!isScoreValid(inputView.getText().toString())){
				ToastUtils.showLongToast(EditActivity.this,"请填写-99~99整数");
				return;
			}
		}
		// The returned text is trimmed, while the unchanged check above compares the untrimmed
		// text.
		setResult(RESULT_OK,new Intent().putExtra("data", inputView.getText().toString().trim()));
		finish();
	}

	private boolean isScoreValid(String str){
		// The pattern allows an optional minus sign, digits and at most one dot. The value must
		// also lie strictly between -99 and 99, so "98.5" passes while "99" and "-99" fail.
		Pattern pattern = Pattern.compile("-?[0-9]*\\.?[0-9]*");
		try {
			return pattern.matcher(str).matches()&&Float.valueOf(str)<99&&Float.valueOf(str)>-99;
		} catch (NumberFormatException e) {
			// empty or non-numeric input such as "" or "-" is not a valid score
			return false;
		}
	}

	/**
	 * Removes every / : * ? < > | ", newline and tab from the input; "\\:" in the pattern is an
	 * escaped colon, not a backslash.
	 */
	final String stripIllegalChars(String input) {
		Pattern p = Pattern.compile("[/\\:*?<>|\"\n\t]");
		Matcher m = p.matcher(input);
		return m.replaceAll("");
	}

}
