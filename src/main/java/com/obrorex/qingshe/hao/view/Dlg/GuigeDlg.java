/*
 * Shows a bottom sheet for choosing one variant from a list and a quantity, then reports both
 * through OnCommit. onCreate shows the first item's image and price in the header and fills a
 * three-column grid. Tapping a cell moves the selection flag and refreshes the header. The
 * quantity num changes by tap, by long-press loops on background threads that post to handler for
 * display, or by a value typed into a CustomEditTextBottomPopup. mOk passes the selected index and
 * num to the listener, and dismisses only if one is set.
 */
package com.obrorex.qingshe.hao.view.Dlg;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ad1.BaseAdapter;
import com.obrorex.qingshe.hao.popview.CustomEditTextBottomPopup;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.view.Bean.GuigeResult;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.obrorex.qingshe.hao.view.Zheng23RadiuImageView;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class GuigeDlg extends BottomPopupView {
    @Override
    protected int getImplLayoutId() {
        return R.layout.dlg_guige;
    }

    OnCommit onCommit;

    /**
     * This is the list the grid shows. Its isXz flags mark the highlighted cell and are changed in
     * place on the stored objects.
     */
    List<GuigeResult> balanceTypeResults;
    RecyclerView recyclerView;
    CommonRecyclerAdapter recyclerAdapter;
    RadiuImageView mTitleImage;
    TextView mMoney, mNum;
    /**
     * This is the quantity sent on confirm. Tap minus and long-press minus keep it at 1 or above,
     * but typed input is applied exactly as parsed.
     */
    int num = 1;
    ImageView mJia, mJian;
    /**
     * Written by the worker loops and read by handler, it holds the latest num as a string.
     */
    String ts = "1";

    /**
     * Shared by both long-press loops. ACTION_UP or ACTION_CANCEL on either button clears it and ends the loop.
     */
    boolean OnClick = false;

    /**
     * The no-arg Handler binds to the looper of the thread that builds the dialog, so the worker
     * loops post here instead of touching mNum directly. Message 1 is a normal step and message 3
     * is the stop at 1; both display ts.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int position = msg.what;
            switch (position) {
                case 1:
                    mNum.setText(ts + "");
                    break;
                case 3:
                    mNum.setText(ts + "");
                    break;
            }
        }
    };

    /**
     * Index into balanceTypeResults passed on confirm. It starts at 0, so confirming without
     * tapping a cell reports the first item.
     */
    Integer select = 0;
    BaseAdapter<GuigeResult> adapter = new BaseAdapter<GuigeResult>(R.layout.activity_item_guige) {
        @Override
        protected void convert(BaseViewHolder helper, GuigeResult item) {
            super.convert(helper, item);
            helper.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select = helper.getAdapterPosition();
                    notifyDataSetChanged();
                    ToastUtils.show(item.getId() + "");
                }
            });
        }
    };

    public GuigeDlg(Context context, List<GuigeResult> balanceTypeResults) {
        super(context);
        this.balanceTypeResults = balanceTypeResults;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        mTitleImage = findViewById(R.id.mTitleImage);
        mMoney = findViewById(R.id.mMoney);
        mNum = findViewById(R.id.mNum);
        mJian = findViewById(R.id.mJian);
        mJia = findViewById(R.id.mJia);

        // With an empty list, the header image and price stay as laid out and no item is read.
        if (balanceTypeResults.size() > 0) {

            ImageUtil.setIMGKTSHOP(getContext(), balanceTypeResults.get(0).getImg(), mTitleImage);
            mMoney.setText("¥" + balanceTypeResults.get(0).getMoney());
        }

        findViewById(R.id.btCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.mOk).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select == null) {
                    ToastUtils.show("请先选择");
                } else {
                    // Reports the index and quantity and closes. Without a listener nothing
                    // happens and the sheet stays open.
                    if (onCommit != null) {
                        onCommit.onCommit(select, num);
                        dismiss();
                    }
                }
            }
        });

        mJia.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap plus has no upper bound. For example, num = 5 becomes 6 and the label shows
                // 6.
                num += 1;
                mNum.setText(num + "");
            }
        });
        mJian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap minus floors at 1. At num = 1 the value stays 1 and the label is rewritten
                // unchanged.
                if (num > 1) {
                    num -= 1;
                }
                mNum.setText(num + "");
            }
        });

        //长按加法增加

        mJia.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                OnClick = true;
                // The shown count is read once here on the main thread. It must parse as an int
                // or this throws. Each pass then steps num.
                num = Integer.parseInt(mNum.getText().toString());
                // Each long press starts a new thread that adds 1 every 200 ms and posts message
                // 1, until OnClick goes false. For example, starting from 3, the label reads about
                // 8 after one second of holding.
                new Thread() {
                    public void run() {
                        while (OnClick) {

                            num = num + 1;
                            ts = Integer.toString(num);
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            handler.sendEmptyMessage(1);
                        }
                    }
                }.start();
                return true;
            }
        });
        // 加法控件长按手起时间监听
        mJia.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //手起时关闭循环
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    OnClick = false;
                }
                // Returning false leaves the event unconsumed, so the view's own click and
                // long-click detection still run.
                return false;
            }


        });

        mJian.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                OnClick = true;
                num = Integer.parseInt(mNum.getText().toString());
                // Steps down by 1 every 200 ms and posts 1 after each step. From 4 the label goes
                // 3, 2, 1, and the next pass takes the stop branch.
                new Thread() {
                    public void run() {
                        while (OnClick) {
                            //如果小于1,取消循环形成死循环
                            // At 1 the loop stops itself and posts 3 to show "1", so holding minus
                            // never goes below 1.
                            if (num == 1) {
                                OnClick = false;
                                ts = Integer.toString(num);
                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                handler.sendEmptyMessage(3);
                                // continue re-tests the loop condition, which is now false, so the
                                // thread ends after this pass.
                                continue;
                            }
                            num = num - 1;
                            ts = Integer.toString(num);
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            handler.sendEmptyMessage(1);
                        }
                    }
                }.start();
                return true;
            }
        });

        // 减法控件长按手起时间监听
        mJian.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //手起时关闭循环
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    OnClick = false;
                }
                return false;
            }
        });

        // Tapping the count opens a text-entry popup with the soft keyboard raised.
        mNum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomEditTextBottomPopup customEditTextBottomPopup = new CustomEditTextBottomPopup(getContext());
                customEditTextBottomPopup.setOnCommit(new CustomEditTextBottomPopup.OnCommit() {
                    @Override
                    public void onCommit(String n) {
                        // "-1" from the popup means there is no value to apply. Any other string
                        // is parsed with Integer.parseInt, which throws if it is not a whole
                        // number.
                        if (!n.equals("-1")) {
                            num = Integer.parseInt(n);
                            mNum.setText(n);
                        }
                    }
                });
                new XPopup.Builder(getContext())
                        .autoOpenSoftInput(true)
                        .asCustom(customEditTextBottomPopup)
                        .show();
            }
        });

        // Binds each cell from balanceTypeResults by position and ignores the item object passed
        // in.
        recyclerAdapter = new CommonRecyclerAdapter(getContext(), balanceTypeResults, R.layout.activity_item_guige) {
            // These fields are overwritten on every bind, so they point only at the views of the
            // cell bound last. Each click listener relies on the position captured for its own
            // cell.
            LinearLayout mBack;
            Zheng23RadiuImageView mPic;
            TextView mType;

            @Override
            public void convert(com.obrorex.qingshe.hao.adapter.ViewHolder holder, Object o, int position) {
                mBack = holder.getView(R.id.mBack);

                mType = holder.getView(R.id.mType);
                mPic = holder.getView(R.id.mPic);

                ImageUtil.setIMGKTSHOP(GuigeDlg.this.getContext(), balanceTypeResults.get(position).getImg(), mPic);
                // The label is the name and the type joined with no separator.
                mType.setText(balanceTypeResults.get(position).getName() + balanceTypeResults.get(position).getType());


                // The highlight comes from the item's isXz flag rather than from select, which is
                // why the tap handler updates both.
                if (balanceTypeResults.get(position).isXz()) {
                    mBack.setBackgroundResource(R.drawable.bk_gg);
                } else {
                    mBack.setBackgroundResource(R.drawable.bk_ggnull);
                }

                mBack.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap clears every flag, marks only this item, rebinds all cells, and
                        // shows this item's image and price in the header. For example, tapping
                        // the third cell sets select to 2.
                        select = position;
                        for (int i = 0; i < balanceTypeResults.size(); i++) {
                            balanceTypeResults.get(i).setXz(false);
                        }
                        balanceTypeResults.get(position).setXz(true);
                        notifyDataSetChanged();
                        ImageUtil.setIMGKTSHOP(GuigeDlg.this.getContext(), balanceTypeResults.get(position).getImg(), mTitleImage);
                        mMoney.setText("¥" + balanceTypeResults.get(position).getMoney());

                    }
                });

            }
        };
        // Cells are laid out in three columns, filled top to bottom.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * type is the selected index into the list, and num is the quantity.
     */
    public interface OnCommit {
        void onCommit(int type, int num);
    }

    public OnCommit getOnCommit() {
        return onCommit;
    }

    public void setOnCommit(OnCommit onCommit) {
        this.onCommit = onCommit;
    }

}
