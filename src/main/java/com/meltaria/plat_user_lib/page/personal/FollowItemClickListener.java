/*
 * Toggles the selection of an anchor in the preference setup list. With a positive anchorCount it
 * caps how many can be selected; otherwise it posts a Follow or Unfollow statistic for each
 * toggle. In both modes it then recounts the selection, updates the next button and hands the same
 * list back to the adapter.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.entity.user.UserFocusAnchorListBean;
import com.meltaria.basekit.utinity.common.StatEvents;

import org.greenrobot.eventbus.EventBus;

class FollowItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final UserPreferInitActivity activity;

    FollowItemClickListener(UserPreferInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on placeholder entries return at once, so nothing is recounted or redrawn.
        if (activity.anchors.get(position).isPlaceHolder()) {
            // 占位项，不可操作，直接返回
            return;
        }
        // In cap mode, deselecting is allowed at any time and selecting only while under the cap.
        // With anchorCount 3 and three already selected, tapping a fourth shows 最多选择3个 and leaves
        // it unselected.
        if (activity.anchorCount > 0) {
            int selectedCount = 0;
            for (UserFocusAnchorListBean entity : activity.anchors) {
                if (entity.isSelected()) {
                    selectedCount++;
                }
            }

            if (activity.anchors.get(position).isSelected()) {
                activity.anchors.get(position).setSelected(false);
            } else {
                if (selectedCount >= activity.anchorCount) {
                    activity.showToast("最多选择" + activity.anchorCount + "个");
                } else {
                    activity.anchors.get(position).setSelected(true);
                }
            }
        } else {
            // Without a cap every toggle is allowed and reported, and the event carries the anchor
            // id under xpgid.
            EventBusBean eventBusBean = new EventBusBean(90000);
            if (activity.anchors.get(position).isSelected()) {
                activity.anchors.get(position).setSelected(false);
                eventBusBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParam(
                        "Unfollow", "取消关注",
                        "xpgid", activity.anchors.get(position).getAnchorId()));
            } else {
                eventBusBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParam(
                        "Follow", "选择关注选品官",
                        "xpgid", activity.anchors.get(position).getAnchorId()));
                activity.anchors.get(position).setSelected(true);
            }
            EventBus.getDefault().post(eventBusBean);
        }
        // 统计选中数量
        int selectedCount = 0;
        for (UserFocusAnchorListBean entity : activity.anchors) {
            if (entity.isSelected()) {
                selectedCount++;
            }
        }
        activity.updateNextButton(selectedCount);

        // 重新设置集合数据
        activity.adapter.setNewData(activity.anchors);
    }
}
