/*
 * One dialog object is reused for three popups: each show method inflates its own layout, swaps it
 * into the window, positions it, shows it and then wires clicks. Choosing a phone from the list or
 * tapping a contact line hands the value on and dismisses the dialog, while the success view stays
 * open after its callback.
 */
package com.obrorex.qingshe.hao.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrorex.qingshe.R
import com.obrorex.qingshe.hao.adapter.BaseAdapter
import com.obrorex.qingshe.hao.utils.AppUtils
import com.obrorex.qingshe.qingshe.base.BaseDialog
import com.yanzhenjie.album.widget.LoadingDialog
import kotlinx.android.synthetic.main.dialog_choose_platform.view.*
import kotlinx.android.synthetic.main.dialog_recent_call.view.*

class DialogUi(context: Context) : BaseDialog(context) {

    // Set in init from the constructor argument, so the ctx!! passed to the adapter does not fail.
    private var ctx: Context? = null

    private var loadingDialog: LoadingDialog? = null

    init {
        ctx = context
        loadingDialog = LoadingDialog(context)
        loadingDialog?.setMessage("支付中...")
    }

    fun showRecentCallLog(phones: ArrayList<String>, chooseCallback: ChooseCallback<String>) {
        val dialogView = LayoutInflater.from(ctx).inflate(R.layout.dialog_recent_call, null)
        // setContentView replaces whatever an earlier show method put in the window, so the same
        // instance can switch popups.
        window.setContentView(dialogView)
        window.setGravity(Gravity.BOTTOM)
        show()
        dialogView.rv_call_log.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)

        // Items are bound after show(); the RecyclerView fills once the adapter is attached.
        val callLogAdapter = CallLogAdapter(chooseCallback, ctx!!)
        callLogAdapter.setList(phones)
        dialogView.rv_call_log.adapter = callLogAdapter
    }

    inner class CallLogAdapter(
        val chooseCallback: ChooseCallback<String>,
        context: Context
    ) : BaseAdapter<String>(context) {
        override fun bindViewData(
            baseViewHolder: BaseViewHolder?,
            t: String,
            position: Int
        ) {
            baseViewHolder?.setText(R.id.tv_call_log, t)
            // As an inner class, the adapter can dismiss the outer dialog right after passing the
            // tapped number to the callback.
            baseViewHolder?.itemView?.setOnClickListener {
                chooseCallback.choose(t)
                dismiss()
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.item_call_log
        }
    }

    fun showTransferSuccessView(onSuccessViewClick: OnSuccessViewClick) {
        val dialogView = LayoutInflater.from(ctx).inflate(R.layout.dialog_transfer_success, null)
        window.setContentView(dialogView)
        window.setGravity(Gravity.CENTER)
        // Back presses and outside taps will not close this view, and click() gets no dialog
        // reference to dismiss it.
        setCancelable(false)
        show()
        // The listener sits on the root view, so a tap anywhere on the content fires click().
        dialogView.setOnClickListener {
            onSuccessViewClick.click()
        }
    }

    interface ChooseCallback<T> {
        fun choose(t: T)
    }

    interface OnSuccessViewClick {
        fun click()
    }

    fun showPlatformContact(platform: String, zongTai: String) {
        val dialogView = LayoutInflater.from(ctx).inflate(R.layout.dialog_choose_platform, null)
        window.setContentView(dialogView)
        window.setGravity(Gravity.BOTTOM)
        show()
        dialogView.platform.text = "呼叫：$platform"
        dialogView.zongtai.text = "总台：$zongTai"
        dialogView.platform.setOnClickListener {
            // Each line dials its own number, then closes the dialog.
            AppUtils.callPhone(ctx, platform)
            dismiss()
        }
        dialogView.zongtai.setOnClickListener {
            AppUtils.callPhone(ctx, zongTai)
            dismiss()
        }
    }
}
