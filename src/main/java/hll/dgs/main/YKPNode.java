/*
 * A node holding one child and clipping all of its drawing to clipPath, which the two nested
 * actions rebuild on every update. ClipAction widens a rectangle from the clip anchor to the
 * child's full width, and ReClipAction narrows it back. Both read the child's size and transform
 * anchor and the node's position to place the rectangle, and neither adds a rectangle when isShow
 * is set. Until an action fills clipPath, it is an empty path, so nothing inside the node is
 * drawn.
 */
package hll.dgs.main;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import kxyfyh.yk.actions.interval.IntervalAction;
import kxyfyh.yk.node.YKNode;
import kxyfyh.yk.type.YKSizeF;

public class YKPNode extends YKNode {
    /**
     * Both flags must stay true for either action to add a clip rectangle.
     */
    boolean isX = true;
    boolean isY = true;

    /**
     * A fraction of the child's size; 0.5, 0.5 centres the horizontal reveal on the child.
     */
    PointF clipAnchor_ = new PointF(0.5f, 0.5f);
    boolean isShow;

    /**
     * The child is added at index 0, which both actions read with getChild(0).
     */
    public YKPNode(YKNode picNode) {
        this.addChild(picNode, 0, 0);
        setContentSize(0, 0);
    }

    private Path clipPath = new Path();

    @Override
    public void visit(Canvas canvas) {

        // save and restore bracket the clip so that it limits only this node's subtree.
        canvas.save();
        canvas.clipPath(clipPath);
        super.visit(canvas);
        canvas.restore();
    }

    public void setClipType(boolean isx, boolean isy) {
        isX = isx;
        isY = isy;
    }

    public void setClipAnchor(float x, float y) {

    }

    static public class ClipAction extends IntervalAction {
        float startScale;

        public ClipAction(float duration) {
            super(duration);
        }

        public ClipAction(float duration, float startScale) {
            super(duration);
            this.startScale = startScale;
        }

        @Override
        public void start(YKNode target) {
            if (target instanceof YKPNode) {
                super.start(target);
            }
        }

        @Override
        public void update(float t) {
            // Maps progress so the reveal starts at startScale rather than zero: with startScale
            // 0.2, t=0 becomes 0.2 and t=1 stays 1.
            t = startScale + (1 - startScale) * t;

            YKPNode p = (YKPNode) target;
            p.clipPath.reset();

            float w_ = p.getChild(0).getWidth();
            float h_ = p.getChild(0).getHeight();

            YKSizeF size = p.getChild(0).getTransformAnchor();
            float aw_ = size.width;
            float ah_ = size.height;

            // The left and top edges are the node position minus the child's transform anchor.
            float x_ = p.getPositionX() - aw_;
            float y_ = p.getPositionY() - ah_;

            if (!p.isShow) {
                float px = p.clipAnchor_.x * w_;
                float py = p.clipAnchor_.y * h_;

                float ww = px;
                float wh = w_ - px;

                float hw = py;
                float hh = h_ - py;
                // The rectangle spans the full height and a share t of the width on each side of
                // the anchor. For example, with width 100 and anchor x 0.5, px is 50 and t=0.2
                // gives a clip from x_+40 to x_+60.
                if (p.isX && p.isY)
                    p.clipPath.addRect(x_ + px - ww * t, y_ + py - hw, x_ + px + wh * t, y_ + py + hh, Path.Direction.CCW);
            }
        }
    }

    static public class ReClipAction extends IntervalAction {
        float startScale;

        public ReClipAction(float duration) {
            super(duration);
        }

        public ReClipAction(float duration, float startScale) {
            super(duration);
            this.startScale = startScale;
        }

        @Override
        public void start(YKNode target) {
            if (target instanceof YKPNode) {
                super.start(target);
            }
        }

        @Override
        public void update(float t) {

            // Progress is capped at 0.8, so the rectangle keeps at least 20% of the child's width.
            while (t > .8f) {
                t = .8f;
            }

            YKPNode p = (YKPNode) target;
            p.clipPath.reset();

            float w_ = p.getChild(0).getWidth();
            float h_ = p.getChild(0).getHeight();

            YKSizeF size = p.getChild(0).getTransformAnchor();
            float aw_ = size.width;
            float ah_ = size.height;

            float x_ = p.getPositionX() - aw_;
            float y_ = p.getPositionY() - ah_;

            if (!p.isShow) {
                float px = p.clipAnchor_.x * w_;
                float py = p.clipAnchor_.y * h_;

                float ww = px;
                float wh = w_ - px;

                float hw = py;
                float hh = h_ - py;
                // The mirror of ClipAction, using 1-t. For example, with width 100 and anchor x
                // 0.5, t=0.8 gives a clip from x_+40 to x_+60.
                if (p.isX && p.isY)
                    p.clipPath.addRect(x_ + px - ww * (1 - t), y_ + py - hw, x_ + px + wh * (1 - t), y_ + py + hh, Path.Direction.CCW);
            }
        }
    }
}
