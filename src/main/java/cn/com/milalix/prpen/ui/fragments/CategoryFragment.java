/*
 * Shows categories in a three-column grid. A pull to refresh requests the category list for the
 * current media type, and applyCategories arranges a list so each top-level category, one with
 * parent id 0, becomes a full-width header followed by its cells padded to whole rows.
 * setViewHolder picks header or cell binding from getItemViewType. Subclasses change the media
 * type and classify code by overriding the two getters.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.base.RecyclerFragment.ItemViewHolder;
import cn.com.milalix.prpen.beans.Category;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryFragment extends RecyclerFragment
{

  /**
   * Starts as an empty list so getCount works before any data arrives; applyCategories replaces it
   * rather than changing it.
   */
  protected List<Category> categories = Collections.emptyList();

/**
 * Records a trace event only for media types 1 and 2. The code and classify keys it passes match
 * those that CategoryDetailFragment.initData reads.
 */
void openSubCategory(int paramInt, String paramString)
  {
    int i = getMediaType();
    if (i == 1)
    {
      //统计页面操作事件 
      doEventTrace("read_category_item_normal", "查看二级分类", paramString);
    }
    else if (i == 2)
    {
    	doEventTrace("play_category_item_normal", "查看二级分类", paramString);
    	}
    Bundle localBundle = new Bundle();
    localBundle.putInt("resource_classify_category_code", paramInt);
    localBundle.putString("extra_title", paramString);
    localBundle.putInt("resource_classify", getClassifyCode());
    ContainerActivity.startContainer(getActivity(), "action_list_category", localBundle);
  }

  private void bindHeader(CategoryFragment$CategoryHeaderViewHolder paramCategoryHeaderViewHolder, int position)
  {
    Category localCategory = categories.get(position);
    if (localCategory == null)
      return;
    // Headers span every column, so each group's cells begin on the next row.
    setFullSpan(paramCategoryHeaderViewHolder.itemView);
    paramCategoryHeaderViewHolder.name.setText(localCategory.getName());
    paramCategoryHeaderViewHolder.itemView.setOnClickListener(new CategoryHeaderClickListener(this, localCategory));//一级分类点击
  }

  private void bindItem(CategoryFragment$CategoryItemViewHolder paramCategoryItemViewHolder, int paramInt)
  {
    Category localCategory = categories.get(paramInt);
    if (localCategory == null)
      return;
    paramCategoryItemViewHolder.itemView.setOnClickListener(new CategoryNameClickListener(this, localCategory));
    paramCategoryItemViewHolder.name.setText(localCategory.getName());
  }

  void applyCategories(List<Category> paramList)
  {
    if (paramList == null)
      return;
    List<Category> localArrayList = new ArrayList<>();
    int i = 0;
    for (Category category : paramList) {
    	// At each header the group collected so far is padded first; i counts the headers already
    	// in the list so padRow can leave them out.
    	if (category.getpId() == 0L) {
    		padRow(localArrayList, i);
            i++;
	  }
    		localArrayList.add(category);
    }
    	// Pads the last group, which no following header would pad.
    	padRow(localArrayList, i);
    categories = localArrayList;
    notifyDataSetChanged();
  }

  //补齐空白项, 使每组分类填满整行
  private void padRow(List<Category> paramList, int paramInt)
  {
    // Headers fill whole rows, and earlier groups are already multiples of three, so the remainder
    // is this group's overflow. Example: [header, cell, cell] with one header gives (3-1)%3 = 2,
    // so one blank is added, i becomes 3 and the loop stops.
    int i = (paramList.size() - paramInt) % 3;
    while (true)
    {
      if ((i <= 0) || (3 - i == 0))
        return;
      paramList.add(new Category());
      i++;
    }
  }

  protected int getClassifyCode()
  {
    return -1;
  }

  protected int getMediaType()
  {
    return 1;
  }

  @Override
  public int getCount()
  {
    return categories.size();
  }

  @Override
  protected int getGridCount()
  {
    return 3;
  }

  @Override
  public int getItemViewType(int position)
  {
    if (categories.get(position).getpId() == 0L)
      return 0;
    return 1;
  }

  @Override
  public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    LayoutInflater localLayoutInflater = getActivity().getLayoutInflater();
    if (paramInt == 0)
      //如果是顶层标题，则返回不同的view
      return new CategoryFragment$CategoryHeaderViewHolder(localLayoutInflater.inflate(2130968650, paramViewGroup, false));
    return new CategoryFragment$CategoryItemViewHolder(localLayoutInflater.inflate(2130968651, paramViewGroup, false));
  }

  @Override
  public void onRefresh()
  {
    super.onRefresh();
    //当触发下拉之后，重新获取分类列表
    ResourceManager.fetchCategorys(new CategoryListResponseListener(this), getMediaType());
  }

  @Override
  public void setViewHolder(RecyclerFragment.ItemViewHolder paramItemViewHolder, int position)
  {
    switch (this.getItemViewType(position)) {
	case 0:
		bindHeader((CategoryFragment$CategoryHeaderViewHolder)paramItemViewHolder, position);
		break;
	case 1:
		bindItem((CategoryFragment$CategoryItemViewHolder)paramItemViewHolder, position);
		break;
	}
    
  }

}
