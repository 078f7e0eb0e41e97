/*
 * Builds the publish form from three single-choice grids that share OptionAdapter. The type grid
 * has two fixed entries. The course and class grids draw from the courses and classes lists, which
 * start empty and are filled through CourseListCallback after loadTeachClasses. On submit,
 * non-blank text is required, the attachments in AttachmentStore go through ImageUploader, and
 * publish hands the result to AssessDataRepository, with PublishCallback hearing the answer.
 */
package com.obtetor.chatui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.obtetor.applib.model.ItemInfo;
import com.obtetor.applib.model.RecordInfo;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;
import com.obtetor.chatui.assess.AssessDataRepository;
import com.obtetor.chatui.utils.ToastUtils;
import com.obtetor.chatui.utils.upload.AttachmentStore;
import com.obtetor.chatui.utils.upload.ImageUploader;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Publishes a dynamic: its type (notice or homework), one of the teacher's courses, the classes
 * of that course it goes to, a text and attached pictures. The pictures are uploaded first; their
 * server paths go with the text.
 */
public class Publish_dynamic_activity extends BaseActivity implements View.OnClickListener {
	/**
	 * These same list objects are given to the course and class adapters, so filling them and
	 * notifying the adapter changes the grids without building new adapters.
	 */
	List courses = new ArrayList();
	List classes = new ArrayList();
	boolean[] courseChecked = new boolean[0];
	boolean[] classChecked = new boolean[0];
	/** Index 0 is a notice, 1 homework. */
	boolean[] typeChecked = { true, false };
	String courseId;
	String selectedClassId;
	String selectedOwner;
	String selectedStatus;
	View courseLayout;
	View classLayout;
	View submitLayout;
	View submitButton;
	GridView courseGrid;
	GridView classGrid;
	GridView typeGrid;
	OptionAdapter courseAdapter;
	OptionAdapter classAdapter;
	EditText contentInput;
	LoadingDialog2 loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_dynamic_activity);
		courseLayout = findViewById(R.id.rl_course);
		classLayout = findViewById(R.id.rl_parent_class);
		submitLayout = findViewById(R.id.dynamic_layout);
		submitButton = findViewById(R.id.btn_release);
		contentInput = (EditText) findViewById(R.id.dynamic_edit);
		typeGrid = (GridView) findViewById(R.id.gv_type);
		typeGrid.setAdapter(new OptionAdapter(Arrays.asList(getString(R.string.notice), getString(R.string.publish_homework))));
		typeGrid.setOnItemClickListener(new SingleSelectClickListener(this));
		courseGrid = (GridView) findViewById(R.id.gv_courses);
		courseAdapter = new OptionAdapter(courses);
		courseGrid.setAdapter(courseAdapter);
		courseGrid.setOnItemClickListener(new CourseItemClickListener(this));
		classGrid = (GridView) findViewById(R.id.gv_include_classes);
		classAdapter = new OptionAdapter(classes);
		classGrid.setAdapter(classAdapter);
		classGrid.setOnItemClickListener(new ClassItemClickListener(this));
		submitButton.setOnClickListener(this);
		loadingDialog = new LoadingDialog2(this);
		loadingDialog.setMessageText(getString(R.string.Is_loading));
		loadingDialog.showDialog();
		// Courses arrive later through CourseListCallback; until then both the course grid and the
		// class grid are empty.
		AssessDataRepository.getInstance().loadTeachClasses(this, new CourseListCallback(this));
	}

	static void sortCourses(List courses) {
		// Sorts in place, so a list shared with an adapter shows the new order as soon as that
		// adapter redraws.
		Collections.sort(courses, new CourseComparator());
	}

	@Override
	public void onClick(View view) {
		// Trimming makes text of only spaces or line breaks count as empty. In that case nothing
		// is uploaded and the dialog stays hidden.
		if (TextUtils.isEmpty(contentInput.getText().toString().trim())) {
			ToastUtils.showShortToast(this, getString(R.string.publish_content_empty));
			return;
		}
		loadingDialog.showDialog();
		// The dialog is shown before the upload starts; the upload answers through
		// PublishPicturesCallback.
		new ImageUploader().upload(this, AttachmentStore.attachments, new PublishPicturesCallback(this));
	}

	/** Sends the dynamic; classIds and pictures are comma-terminated lists. */
	void publish(String courseId, String type, String content, String classIds, String pictures) {
		// The sender is the current user taken from Settings. For example, two chosen classes give
		// classIds in the form "7,9,".
		AssessDataRepository.getInstance().submitScores(Settings.getInstance().getCurrentUserId(), courseId, type, content,
				classIds, pictures, new PublishCallback(this));
	}

	public void back(View view) {
		finish();
	}

	/**
	 * A grid of choices (types, courses or classes); the selected cell starts highlighted, the
	 * click listeners change the highlight afterwards.
	 */
	class OptionAdapter extends BaseAdapter {
		private final List items;
		/**
		 * Defaults to 0, so the first cell of each grid starts highlighted before any click.
		 */
		private int selectedPosition;

		OptionAdapter(List items) {
			this.items = items;
		}

		void setSelectedPosition(int position) {
			// Only stores the index; the grid shows the new highlight after notifyDataSetChanged
			// or a scroll redraws the cells.
			selectedPosition = position;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled and a reused view keeps its old background, which is why both
			// branches below set one.
			if (convertView == null)
				convertView = LayoutInflater.from(Publish_dynamic_activity.this).inflate(R.layout.choose_griditem, parent, false);
			Object item = items.get(position);
			// Courses and classes come as RecordInfo or ItemInfo and show their title; the type
			// grid's plain strings fall through to String.valueOf.
			String label = item instanceof RecordInfo ? ((RecordInfo) item).getTitle()
					: item instanceof ItemInfo ? ((ItemInfo) item).getTitle() : String.valueOf(item);
			((TextView) convertView.findViewById(R.id.tv_text)).setText(label);
			if (position == selectedPosition)
				convertView.findViewById(R.id.rl_add_assess_item).setBackgroundResource(R.drawable.course_item_selected_bg);
			else
				convertView.findViewById(R.id.rl_add_assess_item).setBackgroundResource(R.color.white);
			return convertView;
		}
	}
}
