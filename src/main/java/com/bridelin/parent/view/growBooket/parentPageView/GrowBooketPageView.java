/*
 * Lays out one booklet page from a PageViewMode tree of nested subviews, whose sizes and offsets
 * are given in design units on a page 2134 units wide. After layout, ViewHolder.initView fixes the
 * shared pixels-per-unit scale and sets the background color or image. It then walks the tree
 * depth-first. Each node's absolute pixel position is derived from its parent's position, which is
 * already computed. Its corner radii come from its own value or are inherited from the parent, and
 * a view class chosen from its type name is created by reflection. Every created view is added
 * flat to the one FrameLayout, with margins as absolute coordinates, so later views draw over
 * earlier ones.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import com.bridelin.parent.config.Config;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.view.ImageView.HttpImageView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 绘制小孩成长册的页面
 */

public class GrowBooketPageView extends BaseParentPageView {

    /**
     * Pixels per design unit, shared by all instances. It is set from the first container laid out
     * with a non-zero width: 1067 px / 2134 gives 0.5. Later pages reuse that value even if their
     * container width differs.
     */
    public static float ONE_UINI_DIMENTION; //原子单位

    public GrowBooketPageView(Context context, final PageViewMode pageViewModel) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.booket_page_view, this);
        final ViewHolder viewHolder = new ViewHolder(view);
        pageViewMode = pageViewModel;
        // initView reads the container's width and height, which are 0 before the view is laid
        // out. Posting defers the work to a later turn of the UI thread's message queue. addShadow
        // follows the content, so it runs after the views are added.
        post(new Runnable() {
            @Override
            public void run() {
                viewHolder.initView(pageViewModel);
                addShadow();
            }
        });
    }

    /**
     * Non-static, so generateAndAddView can read the outer page's pageViewMode.
     */
    class ViewHolder {
        @Bind(R.id.fl_content)
        FrameLayout mFlContent;
        private Context mContext;
        /**
         * Width of the page in design units; dividing the container width by it gives the scale.
         */
        public static final float REALLY_PAGE_WIDTH = 2134;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Views created later use the container's context.
            mContext = mFlContent.getContext();
        }

        /**
         * Must run after the container has a size. The order of the steps sets the drawing order:
         * the background image is added before any subview, so it stays beneath them.
         */
        private void initView(PageViewMode pageViewModel) {
            PageViewMode model = pageViewModel;

            // Zero means the scale is not yet computed. A container that still has width 0 leaves
            // the scale at 0, so a later call tries again.
            if (ONE_UINI_DIMENTION == 0){
                ONE_UINI_DIMENTION = (float) mFlContent.getWidth() / REALLY_PAGE_WIDTH;
            }

            if (!TextUtils.isEmpty(model.background_color)){
                mFlContent.setBackgroundColor(Color.parseColor('#' + model.background_color));
            }

            // The image fills the container. Its path is the configured image base URL plus the
            // model's relative path.
            if (!TextUtils.isEmpty(model.background_image)){
                HttpImageView imageView = new HttpImageView(mContext);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                mFlContent.addView(imageView);
                imageView.setPath(Config.img_url + model.background_image, 2);
            }

            // With no subviews, the page shows only its background.
            if (model.subviews == null) {
                return;
            } else {
                // Each top-level item gets a fresh wrapper parent with offset 0,0 and the
                // container's size, so top-level positions are measured from the container's edges.
                for (int i = 0; i < model.subviews.size(); i++) {
                    PageViewMode.SubviewsBean subviewsBean = new PageViewMode.SubviewsBean();
                    subviewsBean.subviews = model.subviews;
                    // Converts the container size back into design units, so that bottom- and
                    // right-anchored children of the wrapper are measured from the container's far
                    // edges; 1067 px / 0.5 gives 2134 units.
                    subviewsBean.width = (int) (mFlContent.getWidth() / ONE_UINI_DIMENTION);
                    subviewsBean.height = (int) (mFlContent.getHeight() / ONE_UINI_DIMENTION);
                    parseSubViews(subviewsBean, i);
                }
            }

        }

        /**
         * Handles child i of parent. It computes the child's absolute position from the parent's,
         * sets its corner radii and adds its view, then recurses into the child's own children
         * with the child as parent. The parent's view is added before its children's, so children
         * draw above it. Positions are written back into the model beans.
         */
        private void parseSubViews(PageViewMode.SubviewsBean parent, int i) {
            PageViewMode.SubviewsBean subviewBean = parent.subviews.get(i);
            // Both offsets are truncated to whole pixels, stored on the bean, and used as the
            // view's margins; the children's positions build on these stored values.
            subviewBean.leftRelativeToScreen = (int) getLeftRelativeToScreen(parent, subviewBean);
            subviewBean.topRelativeToScreen = (int) getTopRelativeToScreen(parent, subviewBean);
            // Radius handling reads type when border_radius is empty, so nodes without a type skip
            // it.
            if (subviewBean.type != null) {
                parseViewBorderRadius(parent, i); //计算圆角
            }
            generateAndAddView(subviewBean);    //生成view，并添加在容器里
            // Recursion depth follows the nesting of the model; an empty child list ends it.
            if (subviewBean.subviews != null) {
                if (subviewBean.subviews != null && subviewBean.subviews.size()>0) { // 如果有快  则往处理快
                    for (int j = 0; j < subviewBean.subviews.size(); j++) {
                        parseSubViews(subviewBean, j); //递归地处理每个快
                    }
                }
            }
        }

        /**
         * A node's own border_radius takes precedence: four comma-separated integers in the order
         * top-left, top-right, bottom-right, bottom-left. For example, "10,0,10,0" gives lt 10, rt
         * 0, rb 10, lb 0. An empty part keeps the existing value, and fewer than four parts sets
         * nothing. A non-numeric part throws NumberFormatException from Integer.parseInt, which
         * nothing here catches.
         */
        private void parseViewBorderRadius(PageViewMode.SubviewsBean parent, int i) {
            PageViewMode.SubviewsBean subviewBean = parent.subviews.get(i);

            if (!TextUtils.isEmpty(subviewBean.border_radius)) {
                String[] strings = subviewBean.border_radius.split(",");
                if (strings.length >= 4) { // 父控件自身设置 则以其自身值为准
                    if (!TextUtils.isEmpty(strings[0])) {
                        subviewBean.lt_radius = Integer.parseInt(strings[0]);
                    }
                    if (!TextUtils.isEmpty(strings[1])) {
                        subviewBean.rt_radius = Integer.parseInt(strings[1]);
                    }
                    if (!TextUtils.isEmpty(strings[2])) {
                        subviewBean.rb_radius = Integer.parseInt(strings[2]);
                    }
                    if (!TextUtils.isEmpty(strings[3])) {
                        subviewBean.lb_radius = Integer.parseInt(strings[3]);
                    }
                }

            } else if (subviewBean.type.equals("PhotoView")){
                if (parent.name != null){
                    // In "3v", child 0 takes both left corners, child 1 the top-right corner, and
                    // child 2 the bottom-right corner.
                    if (parent.name.equals("3v")) { //如果这个区域是3v, 则有特定规格
                        if (i == 0){
                            subviewBean.lt_radius = parent.lt_radius;
                            subviewBean.lb_radius = parent.lb_radius;
                        } else if (i ==1 ){
                            subviewBean.rt_radius = parent.rt_radius;
                        } else if (i == 2){
                            subviewBean.rb_radius = parent.rb_radius;
                        }
                    } else if (parent.name.equals("1h_2v")){
                        if (i == 0){
                            subviewBean.lt_radius = parent.lt_radius;
                        } else if (i == 1){
                            subviewBean.rt_radius = parent.rt_radius;
                        } else if (i == 2){
                            subviewBean.lb_radius = parent.lb_radius;
                            subviewBean.rb_radius = parent.rb_radius;
                        }
                    } else if (parent.name.equals("1h_1v_full")){
                        if (i == 0){
                            subviewBean.lt_radius = parent.lt_radius;
                            subviewBean.rt_radius = parent.rt_radius;
                        } else if (i == 1){
                            subviewBean.lb_radius = parent.lb_radius;
                            subviewBean.rb_radius = parent.rb_radius;
                        }
                    } else {
                        if (i == 0){
                            subviewBean.lt_radius = parent.lt_radius;
                            subviewBean.lb_radius = parent.lb_radius;
                        } else if (i == 1){
                            subviewBean.rt_radius = parent.rt_radius;
                            subviewBean.rb_radius = parent.rb_radius;
                        }
                    }

                }

            }
        }



        /**
         * Positions 3 and 4 anchor the node to the parent's bottom edge; all other values anchor
         * it to the top edge. Example with scale 0.5, parent top 100 px, parent height 400, child
         * bottom 20 and child height 100: 100 + 200 - 10 - 50 = 240 px.
         */
        private float getTopRelativeToScreen(PageViewMode.SubviewsBean parent, PageViewMode.SubviewsBean subviewBean) {
            float top ;
            if (subviewBean.position == 2 || subviewBean.position == 1) { //center
                top = parent.topRelativeToScreen + subviewBean.top * ONE_UINI_DIMENTION;

            } else if (subviewBean.position == 3 || subviewBean.position == 4) { //打勾float左下或右下
                top = parent.topRelativeToScreen + parent.height * ONE_UINI_DIMENTION -
                        subviewBean.bottom * ONE_UINI_DIMENTION - subviewBean.height * ONE_UINI_DIMENTION;

            } else { //打勾float了上
                top = parent.topRelativeToScreen + subviewBean.top * ONE_UINI_DIMENTION;

            }
            return top;
        }

        /**
         * Positions 2 and 3 anchor the node to the parent's right edge; all other values anchor it
         * to the left edge. Example with scale 0.5, parent left 0, parent width 2134, child right
         * 34 and child width 500: 0 + 1067 - 17 - 250 = 800 px.
         */
        private float getLeftRelativeToScreen(PageViewMode.SubviewsBean parent, PageViewMode.SubviewsBean subviewBean) {
            float left ;
            if (subviewBean.position == 4 || subviewBean.position == 1) { //center  or left_bottom
                left = parent.leftRelativeToScreen + subviewBean.left * ONE_UINI_DIMENTION;

            } else if (subviewBean.position == 3 || subviewBean.position == 2) { //打勾float 右上或右下
                left = parent.leftRelativeToScreen + parent.width * ONE_UINI_DIMENTION -
                        subviewBean.right * ONE_UINI_DIMENTION - subviewBean.width * ONE_UINI_DIMENTION;

            } else { //打勾float了左
                left = parent.leftRelativeToScreen + subviewBean.left * ONE_UINI_DIMENTION;

            }
            return left;
        }

        private void generateAndAddView(PageViewMode.SubviewsBean subviewBean) {
            try {
                // The view class is the subPageView package class named GrowBooket plus the type,
                // so type PhotoView gives GrowBooketPhotoView. That class needs a public
                // constructor taking (Context, PageViewMode.SubviewsBean) and must be a View.
                String classPackage = "com.bridelin.parent.view.growBooket.subPageView.GrowBooket" + subviewBean.type;
                Class<?> aClass = Class.forName(classPackage);                                  //第一步，先获取首先的class
                Constructor<?> constructor = aClass.getConstructor(Context.class, PageViewMode.SubviewsBean.class); //第二步，再获取构造器方法
                // Set before construction, so the new view can read the page's subject_id from its
                // bean.
                subviewBean.subject_id = pageViewMode.subject_id;
                View subPageView = (View) constructor.newInstance(mContext, subviewBean);//第三步，再根据构造器方法创建实例
                // The size is the node's design size times the scale, and the margins place its
                // top-left corner at the absolute position computed earlier.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (subviewBean.width * ONE_UINI_DIMENTION),
                        (int) (subviewBean.height * ONE_UINI_DIMENTION));
                params.setMargins(subviewBean.leftRelativeToScreen, subviewBean.topRelativeToScreen, 0, 0);
                if (subviewBean.type.equals("DashedView")) { //是不是虚线
                    // A FrameLayout child with horizontal-center gravity is centered across the
                    // container, and its left margin is still applied as an offset from that
                    // center.
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                }

                subPageView.setLayoutParams(params);
                mFlContent.addView(subPageView);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

    }




}
