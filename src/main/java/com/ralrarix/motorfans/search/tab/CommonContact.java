package com.ralrarix.motorfans.search.tab;

import com.ralrarix.motorfans.api.forum.dto.search.result.SearchResultDto;
import com.ralrarix.motorfans.search.entity.SearchEntityDTO;
import com.ralrarix.motorfans.view.FollowStatusView;

import java.util.List;

/** The views of the search tabs and what their presenters call on them. */
public interface CommonContact {

    interface View {
        /** A follow of a found user succeeded. */
        void showFollow(FollowStatusView view);

        /** An unfollow of a found user succeeded. */
        void showUnFollow(FollowStatusView view);

        /** The results of a search of the tab's kind. */
        void displaySearchResults(List<SearchEntityDTO> entityDTOList);

        /** The search failed. */
        void displayErrorView();
    }

    /** The combined ("all") tab: its answer has sections of several kinds. */
    interface AllSearchView extends View {
        void displaySearchResult(SearchResultDto dto);
    }
}
