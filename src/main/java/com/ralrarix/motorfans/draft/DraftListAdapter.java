/*
 * Feeds the draft list: each row shows a title, a cleaned-up description of a DraftEntity and a
 * send control. Rows reuse their child views through an ItemViewHolder stored in the row's tag.
 * Sending, whether from the row control or from DraftFragment's dialog, goes through sendDraft. It
 * checks login, title and content, shows the fragment's loading dialog and hands the draft's id
 * and PublishParams to PublishService.
 */
package com.ralrarix.motorfans.draft;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenderen.android.util.OrangeToast;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.adapter.SingleDataSetListAdapter;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.edit.PublishService;
import com.ralrarix.motorfans.edit.po.PublishParams;

import java.util.List;

public class DraftListAdapter extends SingleDataSetListAdapter<DraftEntity> {
    /**
     * Kept so that sendDraft can show the fragment's non-cancellable loading dialog.
     */
    DraftFragment fragment;

    DraftListAdapter(List<DraftEntity> data, Context context, DraftFragment fragment) {
        super(data, context);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder;
        // A new row is inflated and its child views are looked up once; recycled rows take them
        // back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_draft, parent, false);
            viewHolder = new ItemViewHolder();
            viewHolder.titleView = ((TextView) convertView.findViewById(R.id.tv_title_draft));
            viewHolder.desView = ((TextView) convertView.findViewById(R.id.tv_des_draft));
            viewHolder.operationView = convertView.findViewById(R.id.fl_operation);
            viewHolder.sendIconView = ((ImageView) convertView.findViewById(R.id.iv_send_draft));
            viewHolder.loadingIconView = ((ImageView) convertView.findViewById(R.id.iv_loading_draft));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        DraftEntity draftEntity = mData.get(position);
        PublishParams publishParams;
        // Types 8 through 12 all carry PublishParams. Type 8 always shows the fixed motion title,
        // while 9 to 12 show the draft's own title, or the article label when that title is empty.
        switch (draftEntity.getType()) {
            case 8:
                publishParams = (PublishParams) draftEntity.getData();
                String defaultTitle = mContext.getString(R.string.mf_draft_type_motion);
                String defaultDes = publishParams.getDraftDes();
                bindDraftText(defaultTitle, defaultDes, viewHolder);
                break;
            case 9:
            case 10:
            case 11:
            case 12:
                publishParams = (PublishParams) draftEntity.getData();
                String publishTitle = TextUtils.isEmpty(publishParams.title)
                        ? mContext.getString(R.string.mf_draft_type_article)
                        : publishParams.title;
                String publishDes = publishParams.getDraftDes();
                bindDraftText(publishTitle, publishDes, viewHolder);
                break;
            default:
                break;
        }
        // The listener captures the position at bind time and is replaced on every bind, so a
        // recycled row sends the draft it now shows.
        viewHolder.operationView.setOnClickListener(new OperationClickListener(position));
        viewHolder.operationView.setClickable(true);
        // Each bind resets the row to the send icon with the loading icon hidden.
        hideLoading(viewHolder.sendIconView, viewHolder.loadingIconView);
        return convertView;
    }

    /**
     * The first fixed marker becomes the image label and the second is dropped. Spaces and
     * newlines go next, then each topic span, matched lazily, becomes the relate label. For
     * example "a[topic]x[/topic]b c" becomes "a" plus the relate label plus "bc". An empty
     * description shows as empty text.
     */
    private void bindDraftText(String title, String des, ItemViewHolder viewHolder) {
        String draftDes = "";

        if (!TextUtils.isEmpty(des)) {
            des = des.replaceAll("69eb208ce481723c19516bd14c3abdf9", mContext.getString(R.string.mf_draft_element_image)).trim().replaceAll("\n", "")
                    .replaceAll(" ", "").replaceAll("69eb_motor_abf9", "");
            draftDes = des.replaceAll("\\[topic](.*?)\\[/topic]", mContext.getString(R.string.mf_draft_element_relate));
        }

        viewHolder.titleView.setText(title);
        viewHolder.desView.setText(draftDes);
    }

    void sendDraft(DraftEntity draftEntity) {
        //登录判断

        if (!Utility.checkHasLogin()) {
            // Without a login the login screen opens and nothing is sent.
            Utility.startLogin(getContext());
            return;
        }

        // A null draft, or a type outside 8 to 12, is ignored without any message.
        if (draftEntity != null) {
            switch (draftEntity.getType()) {
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    PublishParams params = (PublishParams) draftEntity.getData();
                    // Every type needs a title, and "请填写标题" asks the user to fill one in; only
                    // "ask_self" drafts may have empty content.
                    if (params.isTitleNull()) {
                        OrangeToast.showToast("请填写标题");
                        return;
                    }
                    //非问题 内容不能为空
                    if (params.isContentNull() && !"ask_self".equals(params.type)) {
                        OrangeToast.showToast(R.string.mf_publish_null);
                        return;
                    }
                    // The dialog is shown before the service starts, and DraftFragment hides it
                    // when a PublishResultEvent arrives.
                    fragment.showNoCancelLoadingDialog("正在发布...");
                    PublishService.newInstance(mContext, draftEntity.getId(), (PublishParams) draftEntity.getData());
                    break;
                default:
                    break;
            }

        }
    }

    private void showLoading(ImageView sendIconView, ImageView loadingIconView) {
        sendIconView.setVisibility(View.GONE);
        loadingIconView.setVisibility(View.VISIBLE);
        //设置动画的角度
        ObjectAnimator animator = ObjectAnimator.ofFloat(loadingIconView, "rotation",
                0, 360);
        animator.setDuration(1500);//动画旋转一次的时间为1.5秒
        animator.setRepeatCount(ObjectAnimator.INFINITE);//设置动画重复模式：循环
        animator.start();//启动动画
    }

    private void hideLoading(ImageView sendIconView, ImageView loadingIconView) {
        sendIconView.setVisibility(View.VISIBLE);
        loadingIconView.clearAnimation();
        loadingIconView.setVisibility(View.GONE);
    }

    class ItemViewHolder {
        TextView titleView;
        TextView desView;
        View operationView;
        ImageView sendIconView;
        ImageView loadingIconView;
    }


    private class OperationClickListener implements View.OnClickListener {

        int position;

        OperationClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The item is looked up at click time, so it reflects the adapter's data at that
            // moment.
            DraftEntity draftEntity = getItem(position);
            sendDraft(draftEntity);
        }
    }
}
