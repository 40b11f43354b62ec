// RecyclerView's FastScroller update (kind 1 of ExplorerScrollListener), copied into the app; kept
// out of the build, RecyclerView does this itself.
package explorer;

import androidx.recyclerview.widget.RecyclerView;

import n2.V_2;

public final class ExplorerScrollListener_lib extends V_2 {
    public final Object target;
    public final int kind;

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        boolean verticalNeeded;
        // Only kind 1 does any work; every other kind returns at once.
        switch (this.kind) {
            case 1:
                n2.r_2 scroller = (n2.r_2) target;
                // The offsets come from the scrolled RecyclerView, while the ranges come from
                // scroller.s.
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int computeVerticalScrollRange = scroller.s.computeVerticalScrollRange();
                int viewHeight = scroller.r;
                // A vertical bar is needed only when the content is longer than viewHeight and
                // viewHeight is at least scroller.a. A range equal to the height gives 0, so no
                // bar.
                if (computeVerticalScrollRange - viewHeight <= 0 || viewHeight < scroller.a) {
                    verticalNeeded = false;
                } else {
                    verticalNeeded = true;
                }
                scroller.t = verticalNeeded;
                int computeHorizontalScrollRange = scroller.s.computeHorizontalScrollRange();
                int viewWidth = scroller.q;
                boolean horizontalNeeded = false;
                if (computeHorizontalScrollRange - viewWidth > 0 && viewWidth >= scroller.a) {
                    horizontalNeeded = true;
                }
                scroller.u = horizontalNeeded;
                boolean vertical = scroller.t;
                // With neither bar needed, i(0) is called only when v is nonzero, and no thumb
                // values change.
                if (!vertical && !horizontalNeeded) {
                    if (scroller.v != 0) {
                        scroller.i(0);
                        return;
                    }
                    return;
                }
                if (vertical) {
                    float height = viewHeight;
                    // The thumb centre is (offset + height/2) × height / range. For height 1000,
                    // range 4000 and offset 1000, that is 1500 × 1000 / 4000 = 375. The length is
                    // min(1000, 1,000,000 / 4000) = 250.
                    scroller.l = (int) (((computeVerticalScrollOffset + (height / 2.0f)) * height) / computeVerticalScrollRange);
                    scroller.k = Math.min(viewHeight, (viewHeight * viewHeight) / computeVerticalScrollRange);
                }
                if (scroller.u) {
                    float width = viewWidth;
                    scroller.o = (int) (((computeHorizontalScrollOffset + (width / 2.0f)) * width) / computeHorizontalScrollRange);
                    scroller.n = Math.min(viewWidth, (viewWidth * viewWidth) / computeHorizontalScrollRange);
                }
                int state = scroller.v;
                // i(1) is called only when v is 0 or 1; any other state is left as it is.
                if (state == 0 || state == 1) {
                    scroller.i(1);
                    return;
                }
                return;
            default:
                return;
        }
    }

}
