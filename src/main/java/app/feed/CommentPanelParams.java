/*
 * Comment panel settings: type COMMENT, zero top margin and a height taken from
 * PanelSizeUtils.getPanelWidth(), plus the video and page info handed to the panel.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Panel parameters for the comment panel.
 */
public final class CommentPanelParams extends LoginRequestConfig {
	public final Aweme aweme;
	public final CommentPageInfo callback;

	public CommentPanelParams(Aweme awemeImpl, CommentPageInfo challengeItem) {
		super(true,
				0,
				PanelSizeUtils.getPanelWidth(),
				false,
				false,
				HalfScreenPanelType.COMMENT,
				false,
				false,
				null,
				464);
		this.aweme = awemeImpl;
		this.callback = challengeItem;
	}
}
