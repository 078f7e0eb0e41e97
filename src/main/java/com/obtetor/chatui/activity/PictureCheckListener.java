/*
 * Toggles one picture's path in SelectPictureActivity.selectedPictures when its check button is
 * tapped, enforces maxNum and keeps the count button and the button's selected state in step.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.Toast;

class PictureCheckListener implements View.OnClickListener {

    final PictureGridAdapter adapter;

    final PictureItem item;

    PictureCheckListener(PictureGridAdapter a, PictureItem i) {
        adapter = a;
        item = i;
    }

    /**
     * Only an unselected button is limited: with maxNum paths already chosen, size()+1 exceeds
     * maxNum, so a toast appears and nothing changes; deselecting always goes ahead.
     */
    @Override
    public void onClick(final View v) {
        // 选择数量超过最大数时提示
        if (!v.isSelected()
                && adapter.activity.selectedPictures.size() + 1 > SelectPictureActivity.maxNum) {
            Toast.makeText(adapter.activity.context, "最多选择"+SelectPictureActivity.maxNum+"张", Toast.LENGTH_SHORT).show();
            return;
        }

        if (adapter.activity.selectedPictures.contains(item.path)) {
            adapter.activity.selectedPictures.remove(item.path);
        } else {
            adapter.activity.selectedPictures.add(item.path);
        }
        // The count button is enabled only with at least one selection, and reads 3/9 when three
        // are chosen and maxNum is 9.
        adapter.activity.countButton.setEnabled(adapter.activity.selectedPictures.size() > 0 ? true : false);
        adapter.activity.countButton.setText(adapter.activity.selectedPictures.size() + "/" + SelectPictureActivity.maxNum);
        // The state is derived from list membership rather than flipped, so it always matches the
        // list.
        v.setSelected(adapter.activity.selectedPictures.contains(item.path));
    }
}
