/*
 * Mention panel that inflates its layout into itself and switches between a cell list and an empty
 * view. setMentionPanelListener wires the list's auto-load config and the add button to the given
 * listener.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhiliaoapp.musically.tg.R;

public final class MentionPanelView extends FrameLayout {
	public final CellRecyclerView list;
	public final LinearLayout emptyView;
	public final TuxTextView addButton;

	public MentionPanelView(Context context, AttributeSet attrs) {
		this(context, attrs, (byte) 0);
	}

	/**
	 * The byte and char overloads only route construction to the char constructor; their marker
	 * arguments are ignored.
	 */
	public MentionPanelView(Context context, AttributeSet attrs, byte defaultMarker) {
		this(context, attrs, '\0');
	}

	public MentionPanelView(Context context, AttributeSet attrs, char defaultMarker) {
		super(context, attrs, 0);
		FrameLayout.inflate(context, R.layout.a36, this);
		setBackground(DrawableLoader.getDrawable(context, R.drawable.a7f));

		list = findViewById(R.id.caz);
		emptyView = findViewById(R.id.cb2);
		addButton = findViewById(R.id.cb1);

		list.setCellFactory(new CommentHolderFactory());
		// Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
		list.setLayoutManager(new LinearLayoutManager(context, 1, false));
	}

	public final void setEmptyVisible(boolean visible) {
		// The add button is hidden in both branches, so this method never shows it.
		addButton.setVisibility(View.GONE);
		if (visible) {
			list.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			list.setVisibility(View.VISIBLE);
		}
	}

	public final void setMentionPanelListener(final MentionPanelListener listener) {
		// The listener must not be null: its config is read at once, and it is passed to the add
		// button's click dispatcher.
		AutoLoadConfig config = listener.getMentionData();
		list.autoLoadConfig = config;

		addButton.setOnClickListener(new SharedViewClickDispatcher(listener, 51));
	}

}
