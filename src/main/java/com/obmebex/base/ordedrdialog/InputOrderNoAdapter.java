/*
 * Backs a RecyclerView of logistics rows, each with an editable name field and number field, and
 * collects the entered values per row in a TreeMap keyed by adapter position. With a non-empty
 * source list, each bound row is copied into the map and its text is shown; otherwise rows are
 * refilled from whatever the map already holds. Focus listeners record which row is being edited.
 * Two shared TextWatchers, attached only while a row is on screen, write each edit into the map
 * entry for that row.
 */
package com.obmebex.base.ordedrdialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obmebex.base.R;
import com.obmebex.base.utils.UtilList;
import com.lorderio.io.LogisticsVO;

import java.util.List;
import java.util.TreeMap;

public class InputOrderNoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<LogisticsVO> list;
    Context context;
    TreeMap<Integer, LogisticsVO> map;
    /**
     * Returns the live map, not a copy, so callers see edits as they happen. Keys are positions,
     * and may include -1 if text changed before any field took focus.
     */
    public TreeMap<Integer, LogisticsVO> getEtTextAry() {
        return map;
    }

    int etFocusPos = -1;//当前获得焦点的 epdt 所在 item 编号
    InputMethodManager inputMethodManager;//输入法管理

    public InputOrderNoAdapter(Context context, List<LogisticsVO> inputBean) {
        this.context = context;
        list = inputBean;
        map = new TreeMap<>();
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_order_no, parent, false);
        return new ItemHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ItemHolder viewHolder = (ItemHolder) holder;
        // 判断页面显示类型
        if (UtilList.isEmpty(list)) {//手动输入
            //首次创建
            if (map.isEmpty()) {
                viewHolder.et.setText("");
                viewHolder.tv.setText("");
            } else {
                // Rows with no map entry are cleared, because a recycled holder still shows the
                // previous row's text.
                LogisticsVO inputVo = map.get(position);
                if (inputVo == null) {
                    viewHolder.et.setText("");
                    viewHolder.tv.setText("");
                } else {
                    String content = inputVo.getLogisticsNum();
                    if (content == null || content.equals(""))
                        content = "";
                    viewHolder.et.setText(content);

                    String title = inputVo.getLogisticsName();
                    if (title == null || title.equals(""))
                        title = "";
                    viewHolder.tv.setText(title);
                }
            }

        } else {//只允许查看
            // The map stores the same LogisticsVO objects as the list, so later edits made through
            // the watchers change the list's items in place.
            map.put(position, list.get(position));
            viewHolder.et.setText(list.get(position).getLogisticsNum());
            viewHolder.tv.setText(list.get(position).getLogisticsName());
        }

        //改变对应的数据
        /**
         * 获取焦点后即可设置对应 文本 变更监视器
         */
        viewHolder.et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Records the index this holder was bound to. The watchers use it as the map key
                // for every following keystroke.
                if (hasFocus) {//判断焦点是否获取
                    etFocusPos = position;//记录更新对应 item 的 index
                    Log.e("tag", "etFocusPos焦点选中-" + etFocusPos);
                }
            }
        });

        // The name field records the same index, so focus on either field directs both watchers to
        // this row.
        viewHolder.tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//判断焦点是否获取
                    etFocusPos = position;//记录更新对应 item 的 index
                    Log.e("tag", "etFocusPos焦点选中-" + etFocusPos);
                }
            }
        });


    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        /**
         * 移除 edittext 对应 文本 变更监视器
         * 清除 edittext 焦点
         */
        Log.e("tag", "隐藏item=" + holder.getAdapterPosition());
        ItemHolder viewHolder = (ItemHolder) holder;

        // Watchers are removed on detach and re-added on attach, so setText during the binding of
        // an off-screen holder does not write into the map under the focused row's index.
        viewHolder.et.removeTextChangedListener(numberWatcher);
        viewHolder.et.clearFocus();
        // The keyboard is hidden only when the row leaving the screen is the one that last took
        // focus.
        if (etFocusPos == holder.getAdapterPosition()) {//关闭输入法
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(viewHolder.et.getWindowToken(), 0);
            }
        }


        viewHolder.tv.removeTextChangedListener(nameWatcher);
        viewHolder.tv.clearFocus();
        if (etFocusPos == holder.getAdapterPosition()) {//关闭输入法
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(viewHolder.tv.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        /**
         * 添加 edittext 对应 文本 变更监视器
         */
        Log.e("tag", "显示item=" + holder.getAdapterPosition());
        ItemHolder viewHolder = (ItemHolder) holder;
        viewHolder.et.addTextChangedListener(numberWatcher);
        holder.getAdapterPosition();

        viewHolder.tv.addTextChangedListener(nameWatcher);
        holder.getAdapterPosition();
    }

    /**
     * et 文本变更监视器对象
     */
    TextWatcher numberWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: after focusing row 2's number field and typing "A1", map.get(2) is null, so
            // a new LogisticsVO gets the number "A1" and is stored under key 2. A later name edit
            // in row 2 then updates that same object.
            Log.e("tag", "index=" + etFocusPos + ",save=" + s.toString());
            LogisticsVO inputVo = map.get(etFocusPos);//获取保存的数据是否存在
            if (inputVo == null)//不存在则新建一个
                inputVo = new LogisticsVO();
            Log.e("hashCode", inputVo.hashCode() + "");
            inputVo.setLogisticsNum(s.toString());

            Log.e("inputVo", inputVo.toString() + "");
            map.put(etFocusPos, inputVo);
        }
    };
    /**
     * Mirrors numberWatcher but sets the name, and shares map entries with it, so one LogisticsVO
     * per row carries both fields.
     */
    TextWatcher nameWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.e("tag", "index=" + etFocusPos + ",save=" + s.toString());
            LogisticsVO inputVo = map.get(etFocusPos);//获取保存的数据是否存在
            if (inputVo == null)//不存在则新建一个
                inputVo = new LogisticsVO();
            inputVo.setLogisticsName(s.toString());
            Log.e("hashCode", inputVo.hashCode() + "");
            Log.e("inputVo", inputVo.toString() + "");
            map.put(etFocusPos, inputVo);
        }
    };

    @Override
    public int getItemCount() {
        // The row count is the source list's size; entries in the map never add rows.
        return list.size();
    }

    /**
     * tv holds the name input and et holds the number input; both are EditTexts.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        private EditText tv;
        private EditText et;

        public ItemHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.intputName);
            et = itemView.findViewById(R.id.intputNo);
        }
    }

}
