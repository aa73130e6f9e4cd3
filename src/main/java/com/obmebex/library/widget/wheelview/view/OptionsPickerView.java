/*
 * The constructor builds the whole view tree once: a dimmed full-size root, a bottom panel with a
 * button bar, and a row of three NumberPickers. setPicker stores the option lists and fills the
 * columns. The change listeners on wheels 1 and 2 read those stored lists again to refill the
 * columns below them. show attaches the root to a view group and slides the panel up. dismiss
 * detaches it. The confirm button reads the wheels' current values through returnData before
 * closing.
 */
package com.obmebex.library.widget.wheelview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obmebex.library.widget.wheelview.adapter.WheelAdapter;
import com.obmebex.library.widget.wheelview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bottom picker of one to three wheel columns, shown over a decor view (by default the
 * activity's content view). Column 2 and 3 are left out when their lists are null. With linkage,
 * column 2 shows options2Items[o1] and column 3 options3Items[o1][o2], following the wheels above
 * them. Items are shown by toString(). 确定 reports the three positions and closes; 取消 or a tap
 * outside the panel closes without reporting.
 */
public class OptionsPickerView<T> {

    private final Context context;
    /**
     * Null until setDecorView is called, or until the first show finds an activity's content
     * frame. The value is then kept and reused by later shows.
     */
    private ViewGroup decorView;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final TextView titleView;
    /**
     * There are always exactly three pickers. A column that is not used stays in the row with
     * visibility GONE.
     */
    private final NumberPicker[] wheels = new NumberPicker[3];
    /**
     * Kept per column because setColumn applies it again after each refill.
     */
    private final boolean[] cyclic = new boolean[3];

    /**
     * The lists are kept so the wheel listeners can look up lower columns by the wheels' current
     * positions.
     */
    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    private boolean linkage;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        this.context = context;

        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(Color.parseColor("#60000000"));
        // The root fills the view group it is shown in, so a tap anywhere outside the panel lands
        // here and dismisses.
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        // A clickable panel consumes its own taps, so they never reach the root's dismiss
        // listener.
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        contentContainer.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        TextView cancelView = barText("取消", Color.parseColor("#057DFF"));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        topBar.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleView = barText("", Color.parseColor("#333333"));
        // Zero width with weight 1 gives the title all the space between the two buttons.
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        TextView submitView = barText("确定", Color.parseColor("#057DFF"));
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss only detaches the view, so the order matters only in that the report
                // comes first.
                returnData();
                dismiss();
            }
        });
        topBar.addView(submitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        contentContainer.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            // Blocking descendant focus keeps the picker's inner text field from taking focus.
            // Values then change only by scrolling.
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Equal weights split the row evenly among the visible wheels, because a GONE wheel
            // takes no share.
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        // The listener refills column 3 itself because setColumn resets column 2 to position 0
        // without firing that column's listener. Moving column 1 to row 2 shows options2Items[2],
        // and column 3 shows options3Items[2][0].
        setOnItemSelectedListener(0, new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage && options2Items != null) {
                    setColumn(1, itemAt(options2Items, index));
                    if (options3Items != null) {
                        setColumn(2, itemAt(itemAt(options3Items, index), 0));
                    }
                }
            }
        });
        setOnItemSelectedListener(1, new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Column 3 follows column 1's current value and column 2's new index. A missing
                // sub-list becomes empty through itemAt and shows as one blank row.
                if (linkage && options3Items != null) {
                    setColumn(2, itemAt(itemAt(options3Items, wheels[0].getValue()), index));
                }
            }
        });
    }

    /**
     * options2Items and options3Items may be null for a one- or two-column picker. All wheels start
     * at their first item.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.linkage = linkage;

        // A null options1Items still fills column 1, with a single blank row.
        setColumn(0, options1Items);
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        // Column 3 needs both lists. With options3Items but no options2Items, it stays hidden.
        wheels[2].setVisibility(options2Items == null || options3Items == null ? View.GONE : View.VISIBLE);
        if (options2Items != null) {
            // The lower columns start from sub-list 0 whether or not linkage is on. Without
            // linkage, they keep these first sub-lists for good.
            setColumn(1, itemAt(options2Items, 0));
            if (options3Items != null) {
                setColumn(2, itemAt(itemAt(options3Items, 0), 0));
            }
        }
    }

    /**
     * Whether each wheel wraps around at its ends.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
        // Applied to the wheels at once. Calling this before setPicker also works, because
        // setColumn reads the stored flags.
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setWrapSelectorWheel(cyclic[i]);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * The view group the picker is shown in, instead of the activity's content view.
     */
    public void setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void show() {
        // The guard keeps the root from being added a second time, which would throw because a
        // view can have only one parent.
        if (isShowing()) {
            return;
        }
        // The content frame found here is stored in decorView, so later shows skip this lookup.
        if (decorView == null && context instanceof Activity) {
            decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        // With no group set and a context that is not an Activity, show returns without showing
        // anything.
        if (decorView == null) {
            return;
        }
        decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The y offset goes from one panel height (RELATIVE_TO_SELF 1) to 0. The panel slides up
        // over 250 ms while the dim background appears at once.
        TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        slideIn.setDuration(250);
        contentContainer.startAnimation(slideIn);
    }

    public boolean isShowing() {
        // Showing is judged only by having a parent, so removing the root by other means also
        // counts as dismissed.
        return rootView.getParent() != null;
    }

    public void dismiss() {
        // When the picker is not shown, the parent is null and this does nothing, so repeated
        // calls have no further effect.
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * Reports the positions of the visible wheels (0 for a hidden one); type carries the picked
     * items' texts joined.
     */
    private void returnData() {
        // With no listener, nothing is reported, yet the confirm button still closes the picker.
        if (optionsSelectListener == null) {
            return;
        }
        int[] positions = new int[3];
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < wheels.length; i++) {
            // A GONE wheel leaves its position at 0, so a one-column picker reports o2 and o3 as
            // 0.
            if (wheels[i].getVisibility() == View.VISIBLE) {
                positions[i] = wheels[i].getValue();
                String[] values = wheels[i].getDisplayedValues();
                // Texts are joined with no separator: picking "A" and then "B" gives "AB". A blank
                // row adds nothing.
                if (values != null && positions[i] < values.length) {
                    text.append(values[positions[i]]);
                }
            }
        }
        optionsSelectListener.onOptionsSelect(text.toString(), positions[0], positions[1], positions[2]);
    }

    private void setOnItemSelectedListener(int column, final OnItemSelectedListener listener) {
        // NumberPicker fires this only for changes the user makes, not for setValue. Refilling a
        // column in setColumn therefore never sets off further refills.
        wheels[column].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onItemSelected(newVal);
            }
        });
    }

    /**
     * Fills a wheel from items through a WheelAdapter and moves it to the first item. An empty or
     * null list shows one blank row.
     */
    private void setColumn(int column, List<T> items) {
        WheelAdapter<T> adapter = new ArrayWheelAdapter<>(items);
        int count = adapter.getItemsCount();
        // There is always at least one row, so an empty column keeps the valid range 0..0.
        // texts[0] is preset to "" for that case and is overwritten when there are items.
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            T item = adapter.getItem(i);
            texts[i] = item == null ? "" : item.toString();
        }
        NumberPicker wheel = wheels[column];
        // Clearing the old texts first means the range and the text array never disagree. Growing
        // from 2 rows to 5 would otherwise briefly pair range 0..4 with a 2-entry array.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // Three items give the range 0..2, and an empty list gives 0..0.
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
        // Applied after setMaxValue, which sets wrapping again from the item count.
        wheel.setWrapSelectorWheel(cyclic[column]);
    }

    /**
     * Returns an empty list in place of null for a null outer list, an out-of-range index or a
     * null entry, so calls can be nested. itemAt(itemAt(lists, 5), 0) on a 3-entry list yields an
     * empty list, and the column shows one blank row.
     */
    private static <E> List<E> itemAt(List<? extends List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    /**
     * The shared style of the bar's three texts: 16sp, centred, with 16dp of padding on each side.
     */
    private TextView barText(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private int dp(float value) {
        // The cast truncates the pixel value. 44dp at density 2.75 is exactly 121 pixels, while
        // 44dp at density 1.33 gives 58.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * A wheel column's items.
     */
    private static class ArrayWheelAdapter<T> implements WheelAdapter<T> {
        private final List<T> items;

        ArrayWheelAdapter(List<T> items) {
            // A null list becomes an empty one, so the count is 0 and setColumn shows one blank
            // row.
            this.items = items == null ? Collections.<T>emptyList() : items;
        }

        @Override
        public T getItem(int index) {
            // An out-of-range index gives null, which setColumn shows as an empty string.
            return index >= 0 && index < items.size() ? items.get(index) : null;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public int indexOf(T o) {
            return items.indexOf(o);
        }
    }

    /**
     * Called only from the confirm button, with whatever wheel positions are current at that
     * moment.
     */
    public interface OnOptionsSelectListener {
        /**
         * o1 to o3 are the positions in options1Items, options2Items[o1] and
         * options3Items[o1][o2]; type is the picked items' texts joined.
         */
        void onOptionsSelect(String type, int o1, int o2, int o3);
    }
}
