/*
 * A drop-down filter popup that shows one of three bean lists in a staggered grid and reports one
 * chosen option to a listener. The lienum value picks the list (2 feiyonglist, 3 fuwulist, 4
 * shanchanglist) and also sets the grid's column count. Tapping a cell only moves the xz flag. The
 * finish button reports the flagged bean and remembers its index, and the reset button clears
 * everything and reports -1. onDismiss rebuilds the flags from the remembered index, so taps that
 * were never finished are undone when the popup closes.
 */
package com.obrorex.qingshe.hao.popview;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.shouye.zhao.feiyonglist;
import com.obrorex.qingshe.hao.http.api.shouye.zhao.fuwulist;
import com.obrorex.qingshe.hao.http.api.shouye.zhao.shanchanglist;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

/**
 * The beans are held by reference and their xz flags are changed in place, so the caller's lists
 * see every change.
 */
public class ZhaoPopupView extends PartShadowPopupView {
    Context context;
    RecyclerView recyclerView;
    CommonRecyclerAdapter recyclerAdapter;
    boolean OnClick = false;
    /**
     * Expected to be 2, 3 or 4. Any other value binds listshanchang to the adapter, but convert,
     * both buttons and onDismiss then do nothing.
     */
    int lienum = 2;

    List<feiyonglist.Bean> listfeiyong;
    List<fuwulist.Bean> listfuwu;
    List<shanchanglist.Bean> listshanchang;

    /**
     * The list matching lienum must be non-null, because the buttons, the adapter and onDismiss
     * call size() and get() on it.
     */
    public ZhaoPopupView(Context context, int lienum, List<feiyonglist.Bean> listfeiyong, List<fuwulist.Bean> listfuwu, List<shanchanglist.Bean> listshanchang) {
        super(context);
        this.context = context;
        this.lienum = lienum;

        this.listfeiyong = listfeiyong;
        this.listfuwu = listfuwu;
        this.listshanchang = listshanchang;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views exist here because the base class inflates getImplLayoutId() before onCreate
        // runs.
        recyclerView = findViewById(R.id.recyclerView);
        //重置
        findViewById(R.id.mChongzhi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the index to -1 first also makes the next onDismiss leave every flag
                // cleared, even when no listener is set and the popup stays open.
                if (lienum == 2) {
                    fysele = -1;
                    if (onFeiyongCommit != null) {
                        for (int i = 0; i < listfeiyong.size(); i++) {
                            listfeiyong.get(i).setXz(false);
                        }
                        recyclerAdapter.notifyDataSetChanged();
                        // -1 and empty strings tell the listener that no range is chosen.
                        onFeiyongCommit.Feiyong(-1, "", "");
                        dismiss();

                    }
                }
                if (lienum == 3) {
                    fwsele = -1;
                    if (onFuwuCommit != null) {
                        for (int i = 0; i < listfuwu.size(); i++) {
                            listfuwu.get(i).setXz(false);
                        }
                        recyclerAdapter.notifyDataSetChanged();
                        onFuwuCommit.Fuwu(-1, "");
                        dismiss();
                    }
                }
                if (lienum == 4) {
                    scsele = -1;
                    if (onShanchangCommit != null) {
                        for (int i = 0; i < listshanchang.size(); i++) {
                            listshanchang.get(i).setXz(false);
                        }
                        recyclerAdapter.notifyDataSetChanged();
                        onShanchangCommit.Shanchang(-1, "");
                        dismiss();
                    }
                }
            }
        });
        //完成
        findViewById(R.id.mWancheng).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cell taps keep at most one flag set, so the loop finds the single chosen bean.
                // If none is flagged, the popup closes without a callback and the remembered index
                // is kept.
                if (lienum == 2) {
                    if (onFeiyongCommit != null) {
                        for (int i = 0; i < listfeiyong.size(); i++) {
                            if (listfeiyong.get(i).isXz()) {
                                fysele = i;
                                // Example: the user taps index 1 and then finish, so fysele
                                // becomes 1 and the listener gets (1, max, min). Max comes before
                                // min, matching the OnFeiyong parameter order, and both numbers
                                // become strings through + "".
                                onFeiyongCommit.Feiyong(i, listfeiyong.get(i).getMax_price() + "", listfeiyong.get(i).getMin_price() + "");
                                dismiss();
                                return;
                            }
                        }
                        dismiss();
                    }
                }
                if (lienum == 3) {
                    if (onFuwuCommit != null) {
                        for (int i = 0; i < listfuwu.size(); i++) {
                            if (listfuwu.get(i).isXz()) {
                                fwsele = i;
                                // The bean id is turned into a string by concatenation.
                                onFuwuCommit.Fuwu(i, listfuwu.get(i).getId() + "");
                                dismiss();
                                return;
                            }
                        }
                        dismiss();
                    }
                }
                if (lienum == 4) {
                    if (onShanchangCommit != null) {
                        for (int i = 0; i < listshanchang.size(); i++) {
                            if (listshanchang.get(i).isXz()) {
                                scsele = i;
                                onShanchangCommit.Shanchang(i, listshanchang.get(i).getId() + "");
                                dismiss();
                                return;
                            }
                        }
                        dismiss();
                    }
                }
            }
        });
        // The nested ternary gives listshanchang for any lienum that is not 2 or 3.
        recyclerAdapter = new CommonRecyclerAdapter(getContext(), lienum == 2 ? listfeiyong : lienum == 3 ? listfuwu : listshanchang, R.layout.activity_item_zhao) {
            private LinearLayout mBack;
            private TextView mType;

            @Override
            public void convert(ViewHolder holder, Object o, final int position) {
                // These are fields of the anonymous adapter and are reassigned on each bind, so
                // the click listener below uses the captured position, not these fields.
                mBack = holder.getView(R.id.mBack);
                mType = holder.getView(R.id.mType);

                // A flagged bean gets the highlight drawable and text colour, and an unflagged one
                // gets the plain pair. The label comes from getBrief, getService or getName
                // depending on the list.
                if (lienum == 2) {
                    if (listfeiyong.get(position).isXz()) {
                        mBack.setBackgroundResource(R.drawable.yuanjiao_lv2_5);
                        mType.setTextColor(Color.parseColor("#FF27C3BC"));
                    } else {
                        mBack.setBackgroundResource(R.drawable.yuanjiao_huif5_5);
                        mType.setTextColor(Color.parseColor("#ff333333"));
                    }
                    mType.setText(listfeiyong.get(position).getBrief() + "");
                }
                if (lienum == 3) {
                    if (listfuwu.get(position).isXz()) {
                        mBack.setBackgroundResource(R.drawable.yuanjiao_lv2_5);
                        mType.setTextColor(Color.parseColor("#FF27C3BC"));
                    } else {
                        mBack.setBackgroundResource(R.drawable.yuanjiao_huif5_5);
                        mType.setTextColor(Color.parseColor("#ff333333"));
                    }
                    mType.setText(listfuwu.get(position).getService() + "");
                }
                if (lienum == 4) {
                    if (listshanchang.get(position).isXz()) {
                        mBack.setBackgroundResource(R.drawable.yuanjiao_lv2_5);
                        mType.setTextColor(Color.parseColor("#FF27C3BC"));
                    } else {
                        mBack.setBackgroundResource(R.drawable.yuanjiao_huif5_5);
                        mType.setTextColor(Color.parseColor("#ff333333"));
                    }
                    mType.setText(listshanchang.get(position).getName() + "");
                }
                // Single choice: clear every flag, then set the tapped one. No listener is called
                // until finish is pressed.
                mBack.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (lienum == 2) {
                            for (int i = 0; i < listfeiyong.size(); i++) {
                                listfeiyong.get(i).setXz(false);
                            }
                            listfeiyong.get(position).setXz(true);
                        }
                        if (lienum == 3) {
                            for (int i = 0; i < listfuwu.size(); i++) {
                                listfuwu.get(i).setXz(false);
                            }
                            listfuwu.get(position).setXz(true);
                        }
                        if (lienum == 4) {
                            for (int i = 0; i < listshanchang.size(); i++) {
                                listshanchang.get(i).setXz(false);
                            }
                            listshanchang.get(position).setXz(true);
                        }
                        // Rebinds every cell so that the previous highlight is drawn plain again.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        // The span count equals lienum, so the fee list uses 2 columns, the service list 3 and the
        // shanchang list 4.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(lienum, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(recyclerAdapter);


    }

    /**
     * Listener for the fee list; while it is null both buttons do nothing for lienum 2.
     */
    OnFeiyong onFeiyongCommit;
    /**
     * Index of the last fee option reported through finish; -1 means none.
     */
    int fysele = -1;

    public OnFeiyong getOnFeiyongCommit() {
        return onFeiyongCommit;
    }

    public void setOnFeiyongCommit(OnFeiyong onCommit) {
        this.onFeiyongCommit = onCommit;
    }

    /**
     * Receives the chosen index plus its max and min prices as strings, or -1 with empty strings
     * on reset.
     */
    public interface OnFeiyong {
        void Feiyong(int i, String maxP, String minP);
    }

    OnFuwu onFuwuCommit;
    /**
     * Index of the last service option reported through finish; -1 means none.
     */
    int fwsele = -1;

    public OnFuwu getOnFuwuCommit() {
        return onFuwuCommit;
    }

    public void setOnFuwuCommit(OnFuwu onCommit) {
        this.onFuwuCommit = onCommit;
    }

    /**
     * Receives the chosen index and its bean id as a string, or -1 and "" on reset.
     */
    public interface OnFuwu {
        void Fuwu(int i, String id);
    }

    OnShanchang onShanchangCommit;
    /**
     * Index of the last shanchang option reported through finish; -1 means none.
     */
    int scsele = -1;

    public OnShanchang getOnShanchangCommit() {
        return onShanchangCommit;
    }

    public void setOnShanchangCommit(OnShanchang onCommit) {
        this.onShanchangCommit = onCommit;
    }

    /**
     * Same contract as OnFuwu, for the shanchang list.
     */
    public interface OnShanchang {
        void Shanchang(int i, String id);
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");

    }

    /**
     * Example: the user finished on index 2, later tapped index 0 and closed the popup another
     * way. The flags are cleared and index 2 is flagged again, so the next show matches what the
     * listener last received.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (lienum == 2) {
            for (int i = 0; i < listfeiyong.size(); i++) {
                listfeiyong.get(i).setXz(false);
            }

            // The size check skips the restore if the list has shrunk below the remembered index.
            if (fysele != -1 && listfeiyong.size() > fysele) {
                listfeiyong.get(fysele).setXz(true);
            }

        }
        if (lienum == 3) {
            for (int i = 0; i < listfuwu.size(); i++) {
                listfuwu.get(i).setXz(false);
            }
            if (fwsele != -1 && listfuwu.size() > fwsele) {
                listfuwu.get(fwsele).setXz(true);
            }
        }
        if (lienum == 4) {
            for (int i = 0; i < listshanchang.size(); i++) {
                listshanchang.get(i).setXz(false);
            }
            if (scsele != -1 && listshanchang.size() > scsele) {
                listshanchang.get(scsele).setXz(true);
            }
        }
        // The adapter is null if the popup is dismissed before onCreate has built it.
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }

    /**
     * This layout must contain recyclerView, mChongzhi and mWancheng, because onCreate looks all
     * three up by id.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.zhao_shadow_popup;
    }
}
