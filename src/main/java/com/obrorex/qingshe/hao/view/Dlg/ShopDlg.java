/*
 * Shows a bottom sheet listing items, where tapping a row reports its index through OnCommit and
 * closes the sheet at once. onCreate attaches the adapter and loads the constructor's list into
 * it. btSure reports the last tapped index, or 0 if no row was tapped. Each row shows the item's
 * image, its name, and its text prefixed with ¥.
 */
package com.obrorex.qingshe.hao.view.Dlg;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.adapter.ad1.BaseAdapter;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.view.Bean.ShopResult;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class ShopDlg extends BottomPopupView {
    @Override
    protected int getImplLayoutId() {
        return R.layout.dlg_shop;
    }

    OnCommit onCommit;

    List<ShopResult> balanceTypeResults;
    RecyclerView recyclerView;

    /**
     * Index reported on confirm. It starts at 0, so btSure without a tap reports the first item.
     */
    Integer select = 0;
     /**
      * Created along with the dialog, it gets rows only when onCreate adds balanceTypeResults.
      */
     BaseAdapter<ShopResult> adapter = new BaseAdapter<ShopResult>(R.layout.activity_item_shop1) {
        @Override
        protected void convert(BaseViewHolder helper, ShopResult result) {
            super.convert(helper, result);
            ImageUtil.setIMGKTSHOP(ShopDlg.this.getContext(),result.getImg(),(ImageView) helper.getView(R.id.mImg));
            helper.setText(R.id.mName,result.getName());
            helper.setText(R.id.mText,"¥" +result.getText());
            helper.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is returned when the row is no longer bound to an adapter
                    // position, such as while the list is changing. In that case the tap is
                    // dropped.
                    int position = helper.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // A row tap both records and reports the index. With no listener it only
                    // records the index, and the sheet stays open for btSure.
                    select = position;
                    notifyDataSetChanged();
                    if (onCommit != null) {
                        onCommit.onCommit(select);
                        dismiss();
                    }
                }
            });
        }
    };

    public ShopDlg(Context context, List<ShopResult> balanceTypeResults) {
        super(context);
        this.balanceTypeResults = balanceTypeResults;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView=findViewById(R.id.recyclerView);
        findViewById(R.id.btCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btSure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (select == null) {
                        ToastUtils.show("请先选择");
                    } else {
                        // Reports select and closes. With no listener the tap does nothing.
                        if (onCommit != null) {
                            onCommit.onCommit(select);
                            dismiss();
                        }
                    }
            }
        });
        recyclerView.setAdapter(adapter);
        // A null list leaves the adapter empty. Otherwise the list is added as given, so row
        // indices match its indices.
        if (balanceTypeResults!=null){
            adapter.addData(balanceTypeResults);
        }
    }

    /**
     * index is a position in the list passed to the constructor.
     */
    public interface OnCommit {
        void onCommit(int index);
    }

    public OnCommit getOnCommit() {
        return onCommit;
    }

    public void setOnCommit(OnCommit onCommit) {
        this.onCommit = onCommit;
    }

}
