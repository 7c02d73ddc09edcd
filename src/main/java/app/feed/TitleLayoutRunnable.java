/*
 * Runs once against a holder's constraint container, reworking constraints only when the container
 * is under 300 dp tall.
 */
package app.feed;

import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class TitleLayoutRunnable implements Runnable {

    public ConstraintContainer constraintLayout;
    public ErrorPageView holder;

    public TitleLayoutRunnable(ErrorPageView holder, ConstraintContainer constraintLayout) {
        this.holder = holder;
        this.constraintLayout = constraintLayout;
    }

    @Override
    public final void run() {

        // 容器高度不足时，隐藏头部视图并把三个视图重新连成纵向链
        if (constraintLayout.getHeight() < RoundedDpUtils.dpToPx(300.0)) {

            if (this.holder.headerView != null) {
                this.holder.headerView.setVisibility(View.GONE);
            }
            ConstraintSetBuilder builder = new ConstraintSetBuilder();
            builder.copyFrom(this.constraintLayout);
            int[] viewIds = {R.id.c3n, R.id.title, R.id.czo};
            builder.getConstraint(viewIds[0]).layout.verticalChainStyle = 2;
            builder.connect(viewIds[0], 3, 0, 3, 0);
            // For index 1 and 2, side 3 of each view is tied to side 4 of the previous one and
            // back again, linking each neighbouring pair both ways.
            int index = 1;
            int maxId = 3;
            do {
                int startId = viewIds[index];
                int endSide = 3;
                int endId = viewIds[index - 1];
                int startSide = 4;
                builder.connect(startId, endSide, endId, startSide, 0);
                int side = 3;
                int id = viewIds[index - 1];
                int id2 = viewIds[index];
                builder.connect(id, 4, id2, side, 0);
            } while (++index < maxId);

            // Closes the chain at id 0, as the first view's side 3 was at the start.
            builder.connect(viewIds[maxId - 1], 4, 0, 4, 0);


            int margin = RoundedDpUtils.dpToPx(20.0);

            // These repeat two links from above, now with the 20 dp margin.
            builder.connect(R.id.title, 3, R.id.c3n, 4, margin);
            builder.connect(R.id.czo, 3, R.id.title, 4, margin);
            builder.applyTo(this.constraintLayout);

        }
    }
}
