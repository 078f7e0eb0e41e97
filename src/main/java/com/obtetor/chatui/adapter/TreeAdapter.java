/*
 * Displays a tree of KnowledgeCheckItem nodes as a flat, indented list with check boxes. The
 * constructor flattens the given roots depth-first into allNodes and visibleNodes, so children
 * always follow their parent. filterNodes and filterByLevel rebuild visibleNodes from allNodes in
 * that same order, and getView binds only visible nodes. toggleItem flips a branch and refilters,
 * getCheckedItems collects checked leaves from all nodes, and setCheckedRecursive pushes a check
 * state down a subtree.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetor.applib.model.KnowledgeCheckItem;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TreeAdapter extends BaseAdapter {

    private static final String TAG = TreeAdapter.class.getSimpleName();
    /**
     * 按照层级展开的结果集
     */
    private List<KnowledgeCheckItem> visibleNodes = new ArrayList<>();

    /**
     * 所有的节点
     */
    private List<KnowledgeCheckItem> allNodes = new ArrayList<>();

    private LayoutInflater inflater;

    boolean multiSelect;

    TreeAdapter self = this;
    /**
     * -1 means no icon is set, and getView then leaves a branch's icon unchanged.
     */
    private int checkedIcon = -1;
    private int uncheckedIcon = -1;

    Context context;


    /**
     * Leaves context and inflater null, so getView needs the other constructor.
     */
    public TreeAdapter() {
    }

    /**
     * Needs a non-null context for the inflater; data holds the roots, and addNode flattens every
     * subtree depth-first so that each parent comes before its children.
     */
    public TreeAdapter(Context context, List<KnowledgeCheckItem> data) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //遍历所有节点进行添加
        for (int i = 0; i < data.size(); i++) {
            addNode(data.get(i));
        }

        //遍历所有节点进行收缩
        for (int j = 0; j < allNodes.size(); j++) {
            // Branch nodes whose parent is collapsed are marked collapsed as well; visibleNodes is
            // not filtered here, so every node starts out visible.
            KnowledgeCheckItem nodee = allNodes.get(j);
            if (!nodee.isParentExpanded() && !nodee.isLeaf()) {
                nodee.setExpanded(false);
            }//依据父节点为收缩还是展开进行节点显示
        }


    }

    /**
     * 获得已选择的项
     */
    public List<KnowledgeCheckItem> getCheckedItems() {
        // Only checked leaves count: checked branch nodes are skipped, and hidden nodes are
        // included because the scan covers allNodes.
        List<KnowledgeCheckItem> list = new ArrayList<KnowledgeCheckItem>();
        for (int i = 0; i < allNodes.size(); i++) {
            KnowledgeCheckItem node = allNodes.get(i);
            if(node.isChecked()&&node.isLeaf()){
                list.add(node);
            }
        }
        return list;
    }

    public void toggleItem(int position) {
        // position indexes the visible list, as in getView; a tap on a leaf changes nothing.
        KnowledgeCheckItem node = visibleNodes.get(position);
        if (node != null) {
            //节点的点击操作为除了叶子节点
            if (!node.isLeaf()) {
                node.setExpanded(!node.isExpanded());//对当前节点的展开与收缩进行切换
                // Refilters with the node's new state and its id, then redraws.
                filterNodes(node.isExpanded(), node.getId());
                notifyDataSetChanged();
            }
        }
    }

    /**
     * -1 for either icon leaves that state's branch icon untouched in getView.
     */
    public void setIcons(int checkedIcon, int uncheckedIcon) {
        this.uncheckedIcon = uncheckedIcon;
        this.checkedIcon = checkedIcon;
    }


    /**
     * 把节点的所有子节点都添加进list
     */
    public void addNode(KnowledgeCheckItem node) {

        //放入可见的节点列表和所有的节点列表
        visibleNodes.add(node);
        allNodes.add(node);
        // Leaves end the recursion; for a root with two leaf children the order added is root,
        // first child, second child.
        if (!node.isLeaf()) {
            for (int i = 0; i < node.getChildren().size(); i++) {
                addNode((KnowledgeCheckItem) node.getChildren().get(i));
            }
        }
    }


    /**
     * 设置子节点为具有与父节点一致的选择属性
     */
    public void setCheckedRecursive(KnowledgeCheckItem root, boolean b) {//父节点的选择状态改变，子节点的选择状态也改变
        LogUtils.logInfo("treeadapter", "sfq-N:" + root);
        root.setChecked(b);//设置当前节点的选择状态与父节点状态属性一致
        // Recurses into every node's children, leaves included, so each node's children list must
        // be non-null.
        for (int i = 0; i < root.getChildren().size(); i++) {
            //递归调用
            setCheckedRecursive((KnowledgeCheckItem) root.getChildren().get(i), b);

        }
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }


    /**
     * 列出所有节点的展开选中的子节点形成list
     */
    public void filterNodes(boolean isExtended, String extendId) {
        //判断节点的点击操作为展开还是缩回
        if (!isExtended) {
            // Collapsing: keeps roots and nodes whose parent reports itself expanded.
            visibleNodes.clear();
            for (int i = 0; i < allNodes.size(); i++) {
                KnowledgeCheckItem node = allNodes.get(i);
                if (!node.hasParent() || node.isParentExpanded()) {
                    visibleNodes.add(node);
                }
            }
        } else {
            // Expanding: branches other than extendId whose parent is collapsed are forced
            // collapsed. A node is then kept if it is a root, a direct child of extendId, or has
            // an expanded parent.
            visibleNodes.clear();
            for (int i = 0; i < allNodes.size(); i++) {
                KnowledgeCheckItem node = allNodes.get(i);
                if (!node.isLeaf()) {
                    if (!node.isParentExpanded() && !node.getId().equals(extendId) && node.hasParent()) {
                        node.setExpanded(false);
                    }
                }
                if (!node.hasParent() || node.getParentId().equals(extendId) || node.isParentExpanded()) {
                    visibleNodes.add(node);
                }
            }
            LogUtils.logInfo(TAG, "sfq-显示的size:" + visibleNodes.size());
        }
    }

    /**
     * 根据知识点层级过滤知识点添加
     */
    public void filterByLevel(int level) {
        // Shows each node at or above the given depth; shallower nodes are marked expanded and
        // nodes exactly at the level are marked collapsed. With level 1, level-0 nodes are
        // expanded, level-1 nodes are collapsed, and level 2 and deeper are hidden.
        visibleNodes.clear();
        for (int i = 0; i < allNodes.size(); i++) {
            KnowledgeCheckItem node = allNodes.get(i);
            if (node.getLevel() <= level) {
                if (node.getLevel() < level) {
                    node.setExpanded(true);
                } else {
                    node.setExpanded(false);
                }
                visibleNodes.add(node);
            }
        }
    }

    /**
     * 获得可见的节点集合的大小
     */
    @Override
    public int getCount() {
        return visibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the visible list, so they shift after each filter.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PointViewHolder holder = null;
        // A new row inflates the layout and attaches one PointCheckListener to its checkbox, which
        // keeps it for as long as the view is recycled.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_kp_simple, null);
            holder = new PointViewHolder(this);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_point_sub);
            holder.container = (LinearLayout) convertView.findViewById(R.id.container);
            holder.icon = (ImageView) convertView.findViewById(R.id.img_point_sub);
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_point_name);
            holder.checkBox.setOnClickListener(new PointCheckListener(this));
            convertView.setTag(holder);
        } else {
            holder = (PointViewHolder) convertView.getTag();//加载上一次显示过的convertView
            if (holder == null) {
                System.out.println();
            }
        }
        KnowledgeCheckItem node = (KnowledgeCheckItem) visibleNodes.get(position);
        if (node != null) {
            if (holder == null || holder.checkBox == null) {
                System.out.println();
            }
            // The checkbox tag is reset on each bind so that it names the node now shown in this
            // recycled row.
            holder.checkBox.setTag(node);//获取指定的自定义对象/设置指定的自定义对象
            holder.checkBox.setChecked(node.isChecked());//设置CheckBox的选中状态

            // A leaf always shows the radio drawable. A branch shows checkedIcon when expanded and
            // uncheckedIcon when collapsed, each only if set.
            if (node.isLeaf()) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(R.drawable.checkbox_radio);
            } else {
                holder.icon.setVisibility(View.VISIBLE);
                if (node.isExpanded()) {
                    if (checkedIcon != -1)
                        holder.icon.setImageResource(checkedIcon);
                } else {

                    if (uncheckedIcon != -1)
                        holder.icon.setImageResource(uncheckedIcon);

                }
            }
            // The visibility set here is always replaced below, where the assessed check sets it
            // in both branches.
            if (node.isCheckable() && node.isCheckable()) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.INVISIBLE);
            }

            if (node.getIconRes() == -1) {
                holder.avatar.setImageResource(R.drawable.checkbox_radio);
                holder.avatar.setVisibility(View.VISIBLE);
            }

            // An assessed node hides its checkbox and shows the name with the suffix (已考核点击修改) in
            // the hint colour; other nodes show the checkbox and the plain name.
            if (node.isAssessed()) {
                holder.checkBox.setVisibility(View.INVISIBLE);
                holder.nameText.setText(node.getName() + "(已考核点击修改)");
                holder.nameText.setTextColor(context.getResources().getColor(R.color.text_content_hint_selection_cursor));
            } else {
                holder.nameText.setTextColor(context.getResources().getColor(R.color.name));
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.nameText.setText(node.getName());
            }

            // Indents by 30 pixels per level, e.g. level 2 gets a left padding of 60; the other
            // sides get 3.
            convertView.setPadding(node.getLevel() * 30, 3, 3, 3);//按层级缩进
        }
        return convertView;
    }


}
