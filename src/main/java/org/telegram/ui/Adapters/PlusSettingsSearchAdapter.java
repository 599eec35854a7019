/*
 * Backs a searchable list of the app's extra settings. A fixed table of entries ties each
 * localized title to a settings page, a preference key and the name of a row field in the page
 * that shows it. Typing goes through search(), which runs on a background queue after a short
 * delay, requires every query word to match a word start in a title, and hands the highlighted
 * matches back on the UI thread; searchKey() looks one entry up by its key and opens it directly.
 * With no query the adapter shows the recent list, which addRecent() and clearRecent() keep in
 * step with a string set in the global settings. Opening an entry presents the settings page, then
 * scrolls to and highlights the target row by reflection and takes the fragment beneath it off the
 * stack.
 */
package org.telegram.ui.Adapters;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BuildVars;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.PlusUtils;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.SerializedData;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.PlusSettings;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.GraySectionCell;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.SettingsSearchCell;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.PlusSettingsActivity;

/**
 * Row layout depends on searchWas. In search mode every row is a result cell taken from
 * searchResults and resultNames at the same index. Otherwise row 0 is a header and rows 1..n are
 * recent entries, so a recent entry's index in recentSearches is the row position minus one.
 */
public class PlusSettingsSearchAdapter extends RecyclerListView.SelectionAdapter {

    /**
     * Context taken from the owning fragment in the constructor; every cell built in
     * onCreateViewHolder is created with it.
     */
    public Context mContext;

    /**
     * One searchable setting. It is an inner, non-static class because its open action and open()
     * reach the adapter's baseFragment. Equality is by guid alone, which lets indexOf in
     * addRecent() find an earlier copy of the same entry whatever its num.
     */
    public class SearchResult {
        /**
         * Identity and page selector at once: equals() and the recent-list encoding use it, and
         * the open action derives the settings page type from its leading digits (see the lambda
         * in the full constructor).
         */
        public int guid;
        /**
         * Section icon; onBindViewHolder shows it only on the first of consecutive results that
         * share it and draws a divider where the next result's icon differs.
         */
        public int iconResId;
        /**
         * Localized title. search() matches query words against the starts of its words after
         * lowercasing and character folding, while recent rows display it unchanged.
         */
        public String searchTitle;
        /**
         * Breadcrumb passed to the cell as its value text; one or two elements, or null when no
         * first part was given.
         */
        public String[] path;
        /**
         * Name of an int field in the opened fragment's class that holds the adapter position of
         * the matching row. open() reads it by reflection, so renaming that field in the fragment
         * stops the scroll and highlight without any error.
         */
        public String rowName;
        /**
         * Preference key matched exactly by searchKey(). The first table entry with an equal key
         * wins, so a key shared by two entries, such as openProfilePicsInsteadOfStories under guid
         * 25 and 68, opens the earlier one (25).
         */
        public String key;
        /**
         * Position in the recent list, 0 for the newest. addRecent() renumbers it and toString()
         * stores it, so the adapter constructor can restore the order from an unordered set.
         */
        public int num;

        /**
         * Action run first by open(); the full constructor ends by assigning its own page-opening
         * lambda here.
         */
        public Runnable openRunnable;

        /**
         * Single-path form used by every table entry: the section title passed as path0 becomes
         * the one-element path shown under the setting's title.
         */
        public SearchResult(int guid, String title, String key, String row, String path0, int iconRes) {
            this(guid, title, key, row, path0, null, iconRes, presentFragmentRunnable);
        }

        /**
         * Builds the entry. path gets two elements only when both parts are non-null, one when
         * only path0 is given, and stays null otherwise, including when only path1 is given.
         */
        public SearchResult(int guid, String title, String key, String row, String path0, String path1, int iconRes, Runnable open) {
            this.guid = guid;
            searchTitle = title;
            rowName = row;
            openRunnable = open;
            iconResId = iconRes;
            this.key = key;

            if (path0 != null && path1 != null) {
                path = new String[]{path0, path1};
            } else if (path0 != null) {
                path = new String[]{path0};
            }

            // Page opener. type is guid / 10 for guids below 100 and guid / 100 from 100 up, so 15
            // and 110 both give 1, 310 gives 3, 41 gives 4, 710 gives 7, 1010 gives 10 and 1120
            // gives 11, while single-digit guids such as 3 give 0. The type travels to
            // PlusSettingsActivity in its argument bundle under "type", so a guid placed outside
            // its section's range opens a different page.
            openRunnable = () -> {
                int type = (guid < 100) ? (guid / 10) : (guid / 100);
                Bundle args = new Bundle();
                args.putInt("type", type);
                baseFragment.presentFragment(new PlusSettingsActivity(args), false, true);
            };
        }

        @Override
        public boolean equals(Object obj) {
            // Anything that is not a SearchResult, null included, is never equal, because
            // instanceof is false for null.
            if (!(obj instanceof SearchResult)) {
                return false;
            }
            SearchResult result = (SearchResult) obj;
            return this.guid == result.guid;
        }

        /**
         * Opens the entry's page, then, when a row field is named, points that page's list at the
         * row. The top of the parent layout's fragment stack is taken as the page just presented
         * and the entry below it as the fragment to remove. Every reflection, cast or index
         * failure is caught and ignored, leaving the page open without scrolling, highlighting or
         * stack cleanup.
         */
        public void open() {
            openRunnable.run();
            if (rowName != null) {
                // Last fragment on the stack. Its exact class must declare listView, layoutManager
                // and the rowName field, because getDeclaredField looks only at fields declared in
                // that class and not in its superclasses.
                BaseFragment lastFragment = baseFragment.getParentLayout().getFragmentStack().get(baseFragment.getParentLayout().getFragmentStack().size() - 1);
                try {
                    // getDeclaredField throws NoSuchFieldException when the class lacks the field;
                    // the outer catch then skips both the highlight and the stack removal below.
                    Field listViewField = lastFragment.getClass().getDeclaredField("listView");
                    listViewField.setAccessible(true);

                    // Callback handed to highlightRow: it reads the row index from the rowName
                    // field, scrolls the layout manager so that row sits at the top with offset 0,
                    // and returns the index. Any failure inside leaves the result at -1.
                    RecyclerListView.IntReturnCallback rowIndex = () -> {
                        int row = -1;
                        try {
                            Field rowField = lastFragment.getClass().getDeclaredField(rowName);
                            Field layoutManagerField = lastFragment.getClass().getDeclaredField("layoutManager");
                            rowField.setAccessible(true);
                            layoutManagerField.setAccessible(true);

                            // The layoutManager field must hold a LinearLayoutManager; otherwise
                            // the cast throws and row is never read.
                            LinearLayoutManager llm = (LinearLayoutManager) layoutManagerField.get(lastFragment);
                            // row is assigned only after the cast succeeds, so a failed lookup or
                            // cast returns -1 rather than a stale position.
                            row = rowField.getInt(lastFragment);
                            llm.scrollToPositionWithOffset(row, 0);

                            // Turns reflective access back off once the read and the scroll are
                            // done.
                            rowField.setAccessible(false);
                            layoutManagerField.setAccessible(false);
                        } catch (Throwable e) {

                        }
                        // Either the position that was scrolled to, or -1 when the field lookup,
                        // read or cast failed.
                        return row;
                    };

                    ((RecyclerListView) listViewField.get(lastFragment)).highlightRow(rowIndex);
                    // Access to listView is turned back off only after highlightRow has received
                    // the callback.
                    listViewField.setAccessible(false);

                    // The second fragment from the top is taken out of the stack after the row has
                    // been set up. With fewer than two fragments on the stack, get throws and the
                    // outer catch swallows it.
                    BaseFragment settingsFragment = baseFragment.getParentLayout().getFragmentStack().get(baseFragment.getParentLayout().getFragmentStack().size()-2);
                    if (settingsFragment != null) {
                        baseFragment.getParentLayout().getFragmentStack().remove(settingsFragment);
                    }
                } catch (Throwable e) {

                }
            }
        }
        /**
         * Encodes the entry for the recent-search preference as num, a constant record type 1 and
         * guid, written as three int32 values and returned as hex. The adapter constructor reads
         * them back in the same order and accepts only type 1. Two entries with the same guid but
         * different num encode differently, so each position in the stored set stays distinct.
         */
        @Override
        public String toString() {
            SerializedData serializedData = new SerializedData();
            serializedData.writeInt32(num);
            serializedData.writeInt32(1);
            serializedData.writeInt32(guid);
            return Utilities.bytesToHex(serializedData.toByteArray());
        }
    }

    /**
     * The full catalogue. Entries whose build flag, SDK level or installer check fails are null,
     * and every loop over the array skips nulls. Results come out in array order, so keeping each
     * section together keeps the icon grouping in onBindViewHolder intact. A guid's leading digits
     * pick the settings page (see SearchResult), so a new entry needs a guid in its section's
     * range, a rowName naming a field on that page and, for searchKey(), the key it should answer
     * to.
     */
    public SearchResult[] searchArray = new SearchResult[] {
        new SearchResult(1, LocaleController.getString("UseDeviceFont", R.string.UseDeviceFont), "useDeviceFont", "useDeviceFontRow", LocaleController.getString("General", R.string.General), R.drawable.menu_settings),
        new SearchResult(2, LocaleController.getString("ShowAndroidEmoji", R.string.ShowAndroidEmoji), "showAndroidEmoji", "showAndroidEmojiRow", LocaleController.getString("General", R.string.General), R.drawable.menu_settings),
        new SearchResult(3, LocaleController.getString("DebugMenuCheckAppUpdate", R.string.DebugMenuCheckAppUpdate), "updateAppMethod", "updateAppMethodRow", LocaleController.getString("General", R.string.General), R.drawable.menu_settings),
        BuildVars.LOGS_ENABLED ? new SearchResult(4, LocaleController.getString("ShowToastOnErrors", R.string.ShowToastOnErrors), "showToastOnErrors", "showToastErrorsRow", LocaleController.getString("General", R.string.General), R.drawable.menu_settings) : null,
        !BuildVars.BETA ? null : new SearchResult(5, "Chats to load", "chatsToLoad", "chatsToLoadRow", LocaleController.getString("General", R.string.General), R.drawable.menu_settings),

        new SearchResult(10, LocaleController.getString("HideTabs", R.string.HideTabs), "hideTabs", "dialogsHideTabsCheckRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(11, LocaleController.getString("SortTabs", R.string.SortTabs), "dialogsManageTabs", "dialogsManageTabsRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(12, LocaleController.getString("TabsHeight", R.string.TabsHeight), "tabsHeight", "dialogsTabsHeightRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(13, LocaleController.getString("ShowTabTitle", R.string.ShowTabTitle), "tabTitlesMode", "dialogsTabsTextModeRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(14, LocaleController.getString("TabsTextSize", R.string.TabsTextSize), "tabsTextSize", "dialogsTabsTextSizeRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(15, LocaleController.getString("ChangeEmojiToIcon", R.string.ChangeEmojiToIcon), "changeEmojiToIcon", "changeEmojiToIconRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(16, LocaleController.getString("HideMainTab", R.string.HideMainTab), "hideAllTab", "dialogsHideMainTabRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(17, LocaleController.getString("HideCloudFolders", R.string.HideCloudFolders), "hideCloudFolders", "dialogsHideCloudFoldersRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(18, LocaleController.getString("TabsToBottom", R.string.TabsToBottom), "tabsToBottom", "dialogsTabsToBottomRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(19, LocaleController.getString("DisableTabsScrolling", R.string.DisableTabsScrolling), "disableTabsScrolling", "dialogsDisableTabsScrollingRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(110, LocaleController.getString("AllowChangingSortingOnDoubleClick", R.string.AllowChangingSortingOnDoubleClick), "allowChangingSortingOnDoubleClick", "dialogsAllowChangingSortingOnDoubleClick", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(111, LocaleController.getString("InfiniteSwipe", R.string.InfiniteSwipe), "infiniteTabsSwipe", "dialogsInfiniteTabsSwipe", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(112, LocaleController.getString("TabsSwipeSensitivity", R.string.TabsSwipeSensitivity), "tabsSwipeSensitivity", "dialogsTabsSwipeSensitivityRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(113, LocaleController.getString("HideTabsCounters", R.string.HideTabsCounters), "hideTabsCounters", "dialogsHideTabsCounters", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(114, LocaleController.getString("HeaderTabCounterCountNotMuted", R.string.HeaderTabCounterCountNotMuted), "tabsCountersCountNotMuted", "dialogsTabsCountersCountNotMuted", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(115, LocaleController.getString("ShowFoldersIfForwarding", R.string.ShowFoldersIfForwarding), "showFoldersIfForwarding", "dialogsShowFoldersIfForwardingRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(116, LocaleController.getString("ShowSetDefaultFolder", R.string.ShowSetDefaultFolder), "showSetDefaultFolder", "dialogsShowSetDefaultFolderRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(117, LocaleController.getString("HeaderTabCounterCountChats", R.string.HeaderTabCounterCountChats), "tabsCountersCountChats", "dialogsTabsCountersCountChats", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(118, LocaleController.getString("LimitTabsCounter", R.string.LimitTabsCounter), "plusLimitTabsCounters", "dialogsLimitTabsCountersRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(120, LocaleController.getString("DoNotChangeHeaderTitle", R.string.DoNotChangeHeaderTitle), "doNotChangeHeaderTitle", "dialogsDoNotChangeHeaderTitleRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(121, LocaleController.getString("ShowAllInAdminTab", R.string.ShowAllInAdminTab), "showAllInAdminTab", "dialogsShowAllInAdminTabRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(122, LocaleController.getString("ClickOnContactPic", R.string.ClickOnContactPic), "dialogsClickOnPic", "dialogsPicClickRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(123, LocaleController.getString("ClickOnGroupPic", R.string.ClickOnGroupPic), "dialogsClickOnGroupPic", "dialogsGroupPicClickRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(124, LocaleController.getString("ShowPinnedChatsFirst", R.string.ShowPinnedChatsFirst), "pinnedFirst", "dialogsShowPinnedChatsFirstRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(125, LocaleController.getString("ShowUnmutedFirstIfUnread", R.string.ShowUnmutedFirstIfUnread), "showUnmutedFirstIfUnread", "dialogsShowUnmutedFirstIfUnreadRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(126, LocaleController.getString("CloseAppOnBackPressed", R.string.CloseAppOnBackPressed), "closeAppOnBackPressed", "dialogsCloseAppOnBackPressedRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(127, LocaleController.getString("ShowLastTab", R.string.ShowLastTab), "resumeLastTab", "dialogsResumeLastTabRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(128, LocaleController.getString("ShowSortingMethodInHeader", R.string.ShowSortingMethodInHeader), "showSortingInSubtitle", "dialogsShowSortingInSubtitleRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(129, LocaleController.getString("ShowSortingMethodInHeaderIfNotDefault", R.string.ShowSortingMethodInHeaderIfNotDefault), "showSortingInSubtitleIfNotDefault", "dialogsShowSortingInSubtitleIfNotDefaultRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(130, LocaleController.getString("ShowSelectChatsOption", R.string.ShowSelectChatsOption), "showSelectChatsOption", "dialogsShowSelectChatsOptionRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(131, LocaleController.getString("ShowCategoriesIcon", R.string.ShowCategoriesIcon), "showCategoriesIcon", "categoriesShowCategoriesIconRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(132, LocaleController.getString("ShowAddCategoryInCategoryList", R.string.ShowAddCategoryInCategoryList), "showAddCategoryOption", "categoriesShowAddCategoryRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(133, LocaleController.getString("ShowArchivedChatsInAnyTab", R.string.ShowArchivedChatsInAnyTab), "showArchivedDialogsInTabs", "dialogsShowArchivedDialogsInTabsRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(135, LocaleController.getString("ArchiveChatBySwipingToLeft", R.string.ArchiveChatBySwipingToLeft), "archiveChatBySwipingToLeft", "dialogsArchiveChatBySwipingToLeftRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(136, LocaleController.getString("OpenMenuBySwipingToRight", R.string.OpenMenuBySwipingToRight), "openMenuBySwipingToRight", "dialogsOpenMenuBySwipingToRightRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(137, LocaleController.getString("RemoveArchiveFromList", R.string.RemoveArchiveFromList), "removeArchiveFromList", "dialogsRemoveArchiveFromListRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(138, LocaleController.getString("AllowMorePreviewActions", R.string.AllowMorePreviewActions), "doNotClosePreviewOnRelease", "dialogsDoNotClosePreviewOnReleaseRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(139, LocaleController.getString("FloatingButtonOpensSavedMessages", R.string.FloatingButtonOpensSavedMessages), "floatingButtonOpensSavedMessages", "dialogsFloatingButtonOpensSavedMessagesRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(140, LocaleController.getString("ShowMoreByDefaultInGlobalSearch", R.string.ShowMoreByDefaultInGlobalSearch), "showMoreByDefaultInGlobalSearch", "dialogsShowMoreByDefaultInGlobalSearchRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(141, LocaleController.getString("ShowDownloadsButtonAlways", R.string.ShowDownloadsButtonAlways), "forceShowDownloadsButton", "dialogsForceShowDownloadsButtonRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(142, LocaleController.getString("ShowPinDialogAlways", R.string.ShowPinDialogAlways), "showPinDialogAlways", "dialogsShowPinDialogButtonRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(143, LocaleController.getString("ShowLastReactionInMainScreen", R.string.ShowLastReactionInMainScreen), "changeDialogReaction", "dialogsShowLastReactionRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(144, LocaleController.getString("HidePreviewMenu", R.string.HidePreviewMenu), "hideChatPreviewMenu", "dialogsHidePreviewMenuRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(145, LocaleController.getString("DisableAvatarAnimation", R.string.DisableAvatarAnimation), "disableAvatarAnimationInMain", "dialogsDisableAvatarAnimationRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(146, LocaleController.getString("DrawDialogIconBeforeName", R.string.DrawDialogIconBeforeName), "drawDialogIcons", "dialogsDrawDialogIconBeforeNameRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(147, LocaleController.getString("OpenArchiveOnPullDown", R.string.OpenArchiveOnPullDown), "openArchiveOnPullDown", "dialogsOpenArchiveOnPullDownRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(148, LocaleController.getString("ShowUserStatusCircleOnlyIfOnline", R.string.ShowUserStatusCircleOnlyIfOnline), "showUserStatusCircleInMainOnlyIfOnline", "dialogsShowUserStatusCircleOnlyIfOnlineRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        new SearchResult(149, LocaleController.getString("DoNotMinimizeMiniApps", R.string.DoNotMinimizeMiniApps), "doNotMinimizeMiniApps", "dialogsDoNotMinimizeMiniAppsRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        !PlusSettings.isPlusPromoDialogHideOptionEnabled() ? null : new SearchResult(150, LocaleController.getString("HidePlusPromoDialog", R.string.HidePlusPromoDialog), "hidePlusPromoDialog", "dialogsHidePlusPromoDialogRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        !BuildVars.BETA_2 ? null : new SearchResult(151, LocaleController.getString("HideProxySponsor", R.string.HideProxySponsor), "hideProxySponsor", "dialogsHideProxySponsorRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        !BuildVars.BETA ? null : new SearchResult(152, LocaleController.getString("HideTabsInCategories", R.string.HideTabsInCategories), "categoriesHideTabs", "categoriesHideTabsRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        !BuildVars.BETA ? null : new SearchResult(153, LocaleController.getString("LoadLastCategoryOnStart", R.string.LoadLastCategoryOnStart), "loadLastCategoryOnStart", "categoriesLoadLastCategoryOnStartRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),
        !BuildVars.BETA ? null : new SearchResult(154, LocaleController.getString("IncreasePinnedDialogsLimit", R.string.IncreasePinnedDialogsLimit), "increasePinnedDialogsLimit", "dialogsIncreasePinnedDialogsLimitRow", LocaleController.getString("DialogsSettings", R.string.DialogsSettings), R.drawable.menu_groups),

        new SearchResult(21, LocaleController.getString("ArchivePeerStories", R.string.ArchivePeerStories), "hideStories", "hideStoriesRow", LocaleController.getString("ProfileStories", R.string.ProfileStories), R.drawable.msg_menu_stories),
        new SearchResult(22, LocaleController.getString("HideCreateStoryButton", R.string.HideCreateStoryButton), "hideCreateStoryButton", "hideCreateStoryButtonRow", LocaleController.getString("ProfileStories", R.string.ProfileStories), R.drawable.msg_menu_stories),
        new SearchResult(23, LocaleController.getString("HideSeenStories", R.string.HideSeenStories), "hideSeenStories", "hideSeenStoriesRow", LocaleController.getString("ProfileStories", R.string.ProfileStories), R.drawable.msg_menu_stories),
        new SearchResult(24, LocaleController.getString("HideChannelsStories", R.string.HideChannelsStories), "hideChannelsStories", "hideChannelsStoriesRow", LocaleController.getString("ProfileStories", R.string.ProfileStories), R.drawable.msg_menu_stories),
        new SearchResult(25, LocaleController.getString("OpenProfilePicsInsteadOfStories", R.string.OpenProfilePicsInsteadOfStories), "openProfilePicsInsteadOfStories", "openProfilePicsInsteadOfStoriesRow", LocaleController.getString("ProfileStories", R.string.ProfileStories), R.drawable.msg_menu_stories),
        new SearchResult(26, LocaleController.getString("DoNotMarkStoriesAsRead", R.string.DoNotMarkStoriesAsRead), "doNotMarkStoriesAsRead", "doNotMarkStoriesAsReadRow", LocaleController.getString("ProfileStories", R.string.ProfileStories), R.drawable.msg_menu_stories),

        new SearchResult(31, LocaleController.getString("EmojiPopupSize", R.string.EmojiPopupSize), "emojiPopupSize", "emojiPopupSize", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(32, LocaleController.getString("DisableAudioStop", R.string.DisableAudioStop), "disableAudioStop", "disableAudioStopRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(34, LocaleController.getString("ShowDirectShareButton", R.string.ShowDirectShareButton), "chatShowDirectShareBtn", "chatShowDirectShareBtnRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(35, LocaleController.getString("DirectShareReplies", R.string.DirectShareReplies), "directShareReplies", "chatDirectShareReplies", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(36, LocaleController.getString("ShowMenuOptions", R.string.ShowMenuOptions), "chatShowHideOptions", "chatShowHideOptionsRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(37, LocaleController.getString("DirectShareShowFavsFirst", R.string.DirectShareShowFavsFirst), "directShareFavsFirst", "chatDirectShareFavsFirst", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(38, LocaleController.getString("HideLeftGroup", R.string.HideLeftGroup), "hideLeftGroup", "chatHideLeftGroupRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(39, LocaleController.getString("HideBotKeyboard", R.string.HideBotKeyboard), "hideBotKeyboard", "chatHideBotKeyboardRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(310, LocaleController.getString("SearchUserOnTwitter", R.string.SearchUserOnTwitter), "searchOnTwitter", "chatSearchUserOnTwitterRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(311, LocaleController.getString("ShowPhotoQualityBar", R.string.ShowPhotoQualityBar), "showPhotoQualityBar", "chatShowPhotoQualityBarRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(312, LocaleController.getString("PhotoQuality", R.string.PhotoQuality), "photoQuality", "chatPhotoQualityRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(313, LocaleController.getString("ShowQuickBar", R.string.ShowQuickBar), "showQuickBar", "chatShowQuickBarRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(314, LocaleController.getString("VerticalQuickBar", R.string.VerticalQuickBar), "verticalQuickBar", "chatVerticalQuickBarRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(315, LocaleController.getString("AlwaysBackToMain", R.string.AlwaysBackToMain), "alwaysBackToMain", "chatAlwaysBackToMainRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(316, LocaleController.getString("DoNotCloseQuickBar", R.string.DoNotCloseQuickBar), "doNotCloseQuickBar", "chatDoNotCloseQuickBarRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(317, LocaleController.getString("HideQuickBarOnScroll", R.string.HideQuickBarOnScroll), "hideQuickBarOnScroll", "chatHideQuickBarOnScrollRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(318, LocaleController.getString("CenterQuickBarButton", R.string.CenterQuickBarButton), "centerQuickBarBtn", "chatCenterQuickBarBtnRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(319, LocaleController.getString("ShowMembersOnQuickBar", R.string.ShowMembersOnQuickBar), "quickBarShowMembers", "chatShowMembersQuickBarRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(320, LocaleController.getString("SaveToCloudQuote", R.string.SaveToCloudQuote), "saveToCloudQuote", "chatSaveToCloudQuoteRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(321, LocaleController.getString("HideInstantCamera", R.string.HideInstantCamera), "hideInstantCamera", "chatHideInstantCameraRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(323, LocaleController.getString("EmojiBigSize", R.string.EmojiBigSize), "plusDrawSingleBigEmoji", "chatDrawSingleBigEmojiRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(324, LocaleController.getString("ShowUserBio", R.string.ShowUserBio), "showUserBio", "chatShowUserBioRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(325, LocaleController.getString("ShowCallButton", R.string.ShowCallButton), "showCallButton", "chatShowCallButtonRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(326, LocaleController.getString("AddTimeToFloatingDate", R.string.AddTimeToFloatingDate), "setCustomDateAndTime", "chatSetCustomDateAndTime", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(327, LocaleController.getString("DisableSwipeToReplyVibration", R.string.DisableSwipeToReplyVibration), "plusDisableSwipeToReplyVibration", "chatDisableSwipeToReplyVibrationRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(328, LocaleController.getString("HideImageSize", R.string.HideImageSize), "hideImageSize", "chatHideImageSizeRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(329, LocaleController.getString("HideSenderName", R.string.HideSenderName), "hideSenderName", "chatHideSenderNameRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(330, LocaleController.getString("DeleteSharedMediaCaption", R.string.DeleteSharedMediaCaption), "deleteSharedMediaCaption", "chatDeleteSharedMediaCaptionRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(331, LocaleController.getString("StartRoundVideoUsingMainCamera", R.string.StartRoundVideoUsingMainCamera), "startRoundVideoUsingMainCamera", "chatStartRoundVideoUsingMainCameraRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(332, LocaleController.getString("ChangeAudioPlayerSpeedRange", R.string.ChangeAudioPlayerSpeedRange), "changePlayerSpeed", "chatChangePlayerSpeedRangeRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(333, LocaleController.getString("ShowDownloadProgress", R.string.ShowDownloadProgress), "showDownloadProgress", "chatShowDownloadProgressRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(334, LocaleController.getString("MakeTitleScrollable", R.string.MakeTitleScrollable), "makeTitleScrollableRow", "chatMakeTitleScrollableRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(335, LocaleController.getString("HideBottomLayout", R.string.HideBottomLayout), "hideBottomLayoutInChannels", "chatHideBottomLayoutInChannelsRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(337, LocaleController.getString("ShowSearchIconInHeader", R.string.ShowSearchIconInHeader), "showSearchIcon", "chatShowSearchIconRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(338, LocaleController.getString("DisableShortNumberFormat", R.string.DisableShortNumberFormat), "disableShortNumberFormat", "chatDisableShortNumberFormatRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(339, LocaleController.getString("DoNoStopMusicWhenRecordingAudio", R.string.DoNoStopMusicWhenRecordingAudio), "disableMusicStop", "disableMusicStopRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(340, LocaleController.getString("ChangeTranslationLanguage", R.string.ChangeTranslationLanguage), "changeTranslateLanguage", "chatChangeTranslateLanguageRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(341, LocaleController.getString("PlayGifAsVideo", R.string.PlayGifAsVideo), "playGifAsVideo", "chatPlayGifAsVideoRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(342, LocaleController.getString("AddDateToEventLogMessages", R.string.AddDateToEventLogMessages), "addDateToEventLogMessages", "chatAddDateToEventRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(343, LocaleController.getString("HideMessageDeletedHint", R.string.HideMessageDeletedHint), "hideMsgDeletedHint", "hideMsgDeletedHintRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(344, LocaleController.getString("TranslationProvider", R.string.TranslationProvider), "translationProvider", "chatTranslationProviderRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(345, LocaleController.getString("DisableVibrationInActions", R.string.DisableVibrationInActions), "disableActionsVibrations", "chatDisableActionsVibrationsRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(346, LocaleController.getString("AddTranslateToSendButton", R.string.AddTranslateToSendButton), "addTranslateToSendButton", "chatAddTranslateToSendButtonRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(347, LocaleController.getString("ShowAnimatedStickersFirst", R.string.ShowAnimatedStickersFirst), "showAnimatedStickersFirst", "chatShowAnimatedStickersFirstRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(348, LocaleController.getString("DisableJumpingToNextChannel", R.string.DisableJumpingToNextChannel), "disableJumpingToNextChannel", "chatDisableJumpingToNextChannelRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(349, LocaleController.getString("HideChatGreeting", R.string.HideChatGreeting), "hideChatGreeting", "chatHideChatGreetingRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(350, LocaleController.getString("EnableConfirmBeforeSending", R.string.EnableConfirmBeforeSending), "confirmBeforeSending", "chatEnableConfirmBeforeSendingRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(351, LocaleController.getString("HideKeyboardOnScroll", R.string.HideKeyboardOnScroll), "HideKeyboardOnScroll", "chatHideKeyboardOnScrollRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(352, LocaleController.getString("DisableAutoDownloadNextMedia", R.string.DisableAutoDownloadNextMedia), "disableLoadingNextMedia", "chatDisableLoadingNextMediaRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(353, LocaleController.getString("DoNotPlayNextMedia", R.string.DoNotPlayNextMedia), "dontPlayNextMedia", "chatDoNotPlayNextMediaRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(354, LocaleController.getString("StickerSize", R.string.StickerSize), "stickerSize", "chatStickerCellRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(355, LocaleController.getString("HideSenderSelector", R.string.HideSenderSelector), "hideSenderSelector", "chatHideSenderSelectorRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(356, LocaleController.getString("ShowSendWithoutSoundButton", R.string.ShowSendWithoutSoundButton), "showSendWithoutSound", "chatShowSendWithoutSoundButtonRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(357, LocaleController.getString("AlwaysShowSpoilers", R.string.AlwaysShowSpoilers), "alwaysShowSpoilers", "chatAlwaysShowSpoilersRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(358, LocaleController.getString("DisableReactionAnimation", R.string.DisableReactionAnimation), "disableReactionAnimation", "chatDisableReactionAnimationRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(359, LocaleController.getString("SelectDoubleTapAction", R.string.SelectDoubleTapAction), "doubleTapAction", "chatSelectDoubleTapActionRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(360, LocaleController.getString("SwipeLeftAction", R.string.SwipeLeftAction), "swipeLeftAction", "chatSwipeLeftActionRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(361, LocaleController.getString("SwipeRightAction", R.string.SwipeRightAction), "swipeRightAction", "chatSwipeRightActionRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(362, LocaleController.getString("EnableSwipeActionInChannels", R.string.EnableSwipeActionInChannels), "enableSwipeInChannels", "chatEnableSwipeActionInChannelsRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(363, LocaleController.getString("SelectDirectShareButtonAction", R.string.SelectDirectShareButtonAction), "directShareButtonAction", "chatDirectShareButtonActionRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(364, LocaleController.getString("DoNotShowDialogOnCacheDeleting", R.string.DoNotShowDialogOnCacheDeleting), "doNotShowDialogOnCacheDeleting", "chatDoNotShowDialogOnCacheDeletingRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(365, LocaleController.getString("EnableBlurInChat", R.string.EnableBlurInChat), "forceEnableBlurInChat", "chatEnableBlurInChatRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(366, LocaleController.getString("EnableReturnToMessageStackInChat", R.string.EnableReturnToMessageStackInChat), "enableReturnToMessageStack", "chatEnableReturnToMessageStackRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(367, LocaleController.getString("AddSecondsToTimeInChat", R.string.AddSecondsToTimeInChat), "addSecondsToTime", "chatAddSecondsToTimeInChatRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(368, LocaleController.getString("HideReactionsButtonsInMessages", R.string.HideReactionsButtonsInMessages), "hideReactionsButtonsInMessages", "chatHideReactionsButtonsInMessagesRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(369, LocaleController.getString("ShowAllRecentStickers", R.string.ShowAllRecentStickers), "showAllRecentStickers", "chatShowAllRecentStickersRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(370, LocaleController.getString("DisableLinkPreview", R.string.DisableLinkPreview), "disableLinkPreview", "chatDisableLinkPreviewRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(371, LocaleController.getString("HideTimeInStickers", R.string.HideTimeInStickers), "hideTimeInStickers", "chatHideTimeInStickersRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(372, LocaleController.getString("TapAvatarAction", R.string.TapAvatarAction), "tapAvatarAction", "chatSelectTapAvatarActionRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(373, LocaleController.getString("TapAndHoldAvatarAction", R.string.TapAndHoldAvatarAction), "tapAndHoldAvatarAction", "chatSelectTapAndHoldAvatarActionRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(374, LocaleController.getString("DisableAvatarAnimation", R.string.DisableAvatarAnimation), "disableAvatarAnimationInChat", "chatDisableAvatarAnimationRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(375, LocaleController.getString("DisablePremiumStickersAnimation", R.string.DisablePremiumStickersAnimation), "disablePremiumStickersAnimation", "chatDisablePremiumStickersAnimationRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(376, LocaleController.getString("IncreaseInstantVideoQuality", R.string.IncreaseInstantVideoQuality), "increaseInstantVideoQuality", "chatIncreaseInstantVideoQualityRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(377, LocaleController.getString("ActionModeButtons", R.string.ActionModeButtons), "chatActionModeButtons", "chatActionModeButtonsRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(378, LocaleController.getString("ConfirmAudioVideoBeforeSending", R.string.ConfirmAudioVideoBeforeSending), "confirmAudioVideoBeforeSending", "chatConfirmAudioVideoBeforeSendingRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(379, LocaleController.getString("HidePremiumEmojisTabs", R.string.HidePremiumEmojisTabs), "hidePremiumEmojisTabs", "chatHidePremiumEmojisTabsRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(380, LocaleController.getString("HidePremiumStickers", R.string.HidePremiumStickers), "hidePremiumStickers", "chatHidePremiumStickersRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(381, LocaleController.getString("ForceSmallReactionsLayout", R.string.ForceSmallReactionsLayout), "forceSmallReactionsLayout", "chatForceSmallReactionsLayoutRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(382, LocaleController.getString("ShowBackwardForwardMusicPlayerButtons", R.string.ShowBackwardForwardAudioPlayerButtons), "showBackForwardAudioPlayerButtons", "chatShowBackForwardMusicPlayerButtonsRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(383, LocaleController.getString("CopyLinkOnLongClick", R.string.CopyLinkOnLongClick), "copyLinkOnLongClick", "chatCopyLinkOnLongClickRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(384, LocaleController.getString("AlwaysShowMediaSpoilers", R.string.AlwaysShowMediaSpoilers), "alwaysShowMediaSpoilers", "chatAlwaysShowMediaSpoilersRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(385, LocaleController.getString("ImproveVoiceRecordingQuality", R.string.ImproveVoiceRecordingQuality), "improveVoiceRecordingQuality", "chatImproveVoiceRecordingQualityRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(386, LocaleController.getString("MarkdownParseLinks", R.string.MarkdownParseLinks), "markdownParseLinks", "chatMarkdownParseLinksRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(387, LocaleController.getString("AddDateAndTimeToForwardedMessages", R.string.AddDateAndTimeToForwardedMessages), "addDateToForwardedMessages", "chatAddDateToForwardedMessagesRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(388, LocaleController.getString("HideVoiceTranscriptionButton", R.string.HideVoiceTranscriptionButton), "hideVoiceTranscriptionButton", "chatHideVoiceTranscriptionButtonRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(389, LocaleController.getString("ShowUserStatusCircleOnlyIfOnline", R.string.ShowUserStatusCircleOnlyIfOnline), "showUserStatusCircleInChatOnlyIfOnline", "chatShowUserStatusCircleOnlyIfOnlineRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(390, LocaleController.getString("HideSlashBotButton", R.string.HideSlashBotButton), "hideSlashBotButton", "chatHideSlashBotButtonRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        new SearchResult(391, LocaleController.getString("DisableUsersThemeModifications", R.string.DisableUsersThemeModifications), "disableUsersThemeModifications", "chatDisableUsersThemeModificationsRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),
        !PlusUtils.verifyInstallerId() ? new SearchResult(392, LocaleController.getString("DiscardRestriction", R.string.DiscardRestriction), "disableRestriction", "chatDisableRestriction", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats) : null,
        !BuildVars.BETA_DIRECT ? null : new SearchResult(393, LocaleController.getString("IgnoreBlockedUsers", R.string.IgnoreBlockedUsers), "ignoreBlocked", "chatIgnoreBlockedUsersRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.menu_chats),

        new SearchResult(41, LocaleController.getString("ViewAllTopicsAsMessages", R.string.ViewAllTopicsAsMessages), "viewAllTopicsAsMessages", "chatViewAllTopicsAsMessagesRow", LocaleController.getString("MessagesSettings", R.string.MessagesSettings), R.drawable.msg_topics),
        new SearchResult(42, LocaleController.getString("SaveViewTopicsAsMessagesOption", R.string.SaveViewTopicsAsMessagesOption), "saveViewTopicsAsMessagesOption", "topicsSaveViewTopicsAsMessagesOptionRow", LocaleController.getString("Topics", R.string.Topics), R.drawable.msg_topics),
        new SearchResult(43, LocaleController.getString("AllowPinUnpinTopics", R.string.AllowPinUnpinTopics), "allowPinTopics", "topicsAllowPinTopicsRow", LocaleController.getString("Topics", R.string.Topics), R.drawable.msg_topics),
        new SearchResult(44, LocaleController.getString("OpenTopicsAsNormalGroups", R.string.OpenTopicsAsNormalGroups), "openTopicsAsNormalGroups", "topicsOpenTopicsAsNormalGroupsRow", LocaleController.getString("Topics", R.string.Topics), R.drawable.msg_topics),
        new SearchResult(45, LocaleController.getString("ShowOnlyGroupsWithTopics", R.string.ShowOnlyGroupsWithTopics), "showOnlyGroupsWithTopics", "topicsShowOnlyGroupsWithTopicsRow", LocaleController.getString("Topics", R.string.Topics), R.drawable.msg_topics),
        new SearchResult(46, LocaleController.getString("DisableHideTopicOnSwipe", R.string.DisableHideTopicOnSwipe), "disableHideTopicOnSwipe", "topicsDisableHideTopicOnSwipeRow", LocaleController.getString("Topics", R.string.Topics), R.drawable.msg_topics),

        new SearchResult(51, LocaleController.getString("UseAvatarAsBackground", R.string.UseAvatarAsBackground), "useAvatarAsBackground", "useAvatarAsBackgroundRow", LocaleController.getString("NavigationDrawer", R.string.NavigationDrawer), R.drawable.files_storage),
        new SearchResult(52, LocaleController.getString("ShowUsernameInMenu", R.string.ShowUsernameInMenu), "showUsername", "showUsernameRow", LocaleController.getString("NavigationDrawer", R.string.NavigationDrawer), R.drawable.files_storage),
        new SearchResult(53, LocaleController.getString("HideSavedMessagesButton", R.string.HideSavedMessagesButton), "hideSavedMessagesButton", "drawerHideSavedMessagesButtonRow", LocaleController.getString("NavigationDrawer", R.string.NavigationDrawer), R.drawable.files_storage),
        new SearchResult(54, LocaleController.getString("ShowMenuOptions", R.string.ShowMenuOptions), "drawerShowOptions", "drawerShowOptionsRow", LocaleController.getString("NavigationDrawer", R.string.NavigationDrawer), R.drawable.files_storage),
        new SearchResult(55, LocaleController.getString("ShowMenuPlusOptions", R.string.ShowMenuPlusOptions), "drawerShowPlusOptions", "drawerShowPlusOptionsRow", LocaleController.getString("NavigationDrawer", R.string.NavigationDrawer), R.drawable.files_storage),
        new SearchResult(56, LocaleController.getString("ShowOnlineContacts", R.string.ShowOnlineContacts), "showOnlineContacts", "drawerShowOnlineContactsRow", LocaleController.getString("NavigationDrawer", R.string.NavigationDrawer), R.drawable.files_storage),
        new SearchResult(57, LocaleController.getString("MoveVersionToSettings", R.string.MoveVersionToSettings), "moveVersionToSettings", "moveVersionToSettingsRow", LocaleController.getString("NavigationDrawer", R.string.NavigationDrawer), R.drawable.files_storage),
        new SearchResult(58, LocaleController.getString("OpenAvatarInsteadOfSettings", R.string.OpenAvatarInsteadOfSettings), "openAvatarInsteadOfSettings", "drawerOpenAvatarInsteadOfSettingsRow", LocaleController.getString("NavigationDrawer", R.string.NavigationDrawer), R.drawable.files_storage),

        new SearchResult(61, LocaleController.getString("ShowFullBio", R.string.ShowFullBio), "showFullBio", "profileShowFullBioRow", LocaleController.getString("ProfileScreen", R.string.ProfileScreen), R.drawable.menu_contacts),
        new SearchResult(62, LocaleController.getString("SharedMedia", R.string.SharedMedia), "profileSharedOptions", "profileSharedOptionsRow", LocaleController.getString("ProfileScreen", R.string.ProfileScreen), R.drawable.menu_contacts),
        new SearchResult(63, LocaleController.getString("EnableGoToMessage", R.string.EnableGoToMessage), "profileEnableGoToMsg", "profileEnableGoToMsgRow", LocaleController.getString("ProfileScreen", R.string.ProfileScreen), R.drawable.menu_contacts),
        new SearchResult(64, LocaleController.getString("ShowOldMediaRows", R.string.ShowOldMediaRows), "showOldMediaRows", "showOldMediaRowsRow", LocaleController.getString("ProfileScreen", R.string.ProfileScreen), R.drawable.menu_contacts),
        new SearchResult(65, LocaleController.getString("ShowFullScreenAvatarOnSingleTap", R.string.ShowFullScreenAvatarOnSingleTap), "showFullScreenAvatarOnSingleTap", "showFullScreenAvatarOnSingleTapRow", LocaleController.getString("ProfileScreen", R.string.ProfileScreen), R.drawable.menu_contacts),
        new SearchResult(66, LocaleController.getString("DisableAvatarAnimation", R.string.DisableAvatarAnimation), "disableAvatarAnimationInProfile", "profileDisableAvatarAnimationRow", LocaleController.getString("ProfileScreen", R.string.ProfileScreen), R.drawable.menu_contacts),
        new SearchResult(67, LocaleController.getString("ShowIdInProfile", R.string.ShowIdInProfile), "showIdInProfile", "profileShowIdRow", LocaleController.getString("ProfileScreen", R.string.ProfileScreen), R.drawable.menu_contacts),
        new SearchResult(68, LocaleController.getString("OpenProfilePicsInsteadOfStories", R.string.OpenProfilePicsInsteadOfStories), "openProfilePicsInsteadOfStories", "profileOpenProfilePicsInsteadOfStoriesRow", LocaleController.getString("ProfileScreen", R.string.ProfileScreen), R.drawable.menu_contacts),
        new SearchResult(69, LocaleController.getString("ShowProfilePicDateInsteadOfStatus", R.string.ShowProfilePicDateInsteadOfStatus), "showProfilePicDateInsteadOfStatus", "profileShowProfilePicDateInsteadOfStatusRow", LocaleController.getString("ProfileScreen", R.string.ProfileScreen), R.drawable.menu_contacts),
        new SearchResult(71, LocaleController.getString("OverrideNotificationsIfPlaying", R.string.OverrideNotificationsIfPlaying), "plusHideNotificationsIfPlaying", "hideNotificationsIfPlayingRow", LocaleController.getString("Notifications", R.string.Notifications), R.drawable.menu_notifications),
        new SearchResult(72, LocaleController.getString("ShowMuteOptionInNotification", R.string.ShowMuteOptionInNotification), "showMuteInNotification", "showMuteInNotificationRow", LocaleController.getString("Notifications", R.string.Notifications), R.drawable.menu_notifications),
        new SearchResult(73, LocaleController.getString("ShowTypingToast", R.string.ShowTypingToast), "showTypingToast", "showTypingToastNotificationRow", LocaleController.getString("ToastNotification", R.string.ToastNotification), R.drawable.menu_notifications),
        new SearchResult(74, LocaleController.getString("ShowOnlineToast", R.string.ShowOnlineToast), "plusShowOnlineToast", "showOnlineToastNotificationRow", LocaleController.getString("ToastNotification", R.string.ToastNotification), R.drawable.menu_notifications),
        new SearchResult(75, LocaleController.getString("ToastNotificationToBottom", R.string.ToastNotificationToBottom), "toastNotificationToBottom", "toastNotificationToBottomRow", LocaleController.getString("ToastNotification", R.string.ToastNotification), R.drawable.menu_notifications),
        new SearchResult(76, LocaleController.getString("ToastNotificationPosition", R.string.ToastNotificationPosition), "toastNotificationPosition", "toastNotificationPositionRow", LocaleController.getString("ToastNotification", R.string.ToastNotification), R.drawable.menu_notifications),
        new SearchResult(77, LocaleController.getString("ToastNotificationSize", R.string.ToastNotificationSize), "toastNotificationSize", "toastNotificationSizeRow", LocaleController.getString("ToastNotification", R.string.ToastNotification), R.drawable.menu_notifications),
        new SearchResult(78, LocaleController.getString("ToastNotificationPadding", R.string.ToastNotificationPadding), "toastNotificationPadding", "toastNotificationPaddingRow", LocaleController.getString("ToastNotification", R.string.ToastNotification), R.drawable.menu_notifications),
        new SearchResult(79, LocaleController.getString("ShowOnlyIfContactFav", R.string.ShowOnlyIfContactFav), "showOnlyIfContactFav", "showToastOnlyIfContactFavRow", LocaleController.getString("ToastNotification", R.string.ToastNotification), R.drawable.menu_notifications),
        new SearchResult(710, LocaleController.getString("ShowTypingOnlyIfContactFav", R.string.ShowTypingOnlyIfContactFav), "showTypingOnlyIfContactFav", "showTypingToastOnlyIfContactFavRow", LocaleController.getString("ToastNotification", R.string.ToastNotification), R.drawable.menu_notifications),
        new SearchResult(711, LocaleController.getString("ShowOfflineToast", R.string.ShowOfflineToast), "showOfflineToast", "showOfflineToastNotificationRow", LocaleController.getString("ToastNotification", R.string.ToastNotification), R.drawable.menu_notifications),

        new SearchResult(81, LocaleController.getString("HideMobile", R.string.HideMobile), "hideMobile", "hideMobileNumberRow", LocaleController.getString("PrivacySettings", R.string.PrivacySettings), R.drawable.lock_close),
        new SearchResult(82, LocaleController.getString("EnableHiddenChats", R.string.EnableHiddenChats), "enableHiddenDialogs", "enableHiddenDialogsRow", LocaleController.getString("PrivacySettings", R.string.PrivacySettings), R.drawable.lock_close),
        new SearchResult(83, LocaleController.getString("ShowHiddenDialogsIcon", R.string.ShowHiddenDialogsIcon), "showHiddenDialogsIcon", "showHiddenDialogsIconRow", LocaleController.getString("PrivacySettings", R.string.PrivacySettings), R.drawable.lock_close),
        new SearchResult(84, LocaleController.getString("ChangePasscode", R.string.ChangePasscode), "changeHiddenDialogsPassword", "changeHiddenDialogsPasswordRow", LocaleController.getString("PrivacySettings", R.string.PrivacySettings), R.drawable.lock_close),
        new SearchResult(85, LocaleController.getString("HiddenChatsHideTabs", R.string.HiddenChatsHideTabs), "hiddenDialogsHideTabs", "hiddenDialogsHideTabsRow", LocaleController.getString("PrivacySettings", R.string.PrivacySettings), R.drawable.lock_close),
        new SearchResult(86, LocaleController.getString("UnlockFingerprint", R.string.UnlockFingerprint), "hiddenUseFingerprint", "hiddenDialogsUseFingerprintRow", LocaleController.getString("PrivacySettings", R.string.PrivacySettings), R.drawable.lock_close),
        new SearchResult(87, LocaleController.getString("OpenHiddenChatsWithoutPassCode", R.string.OpenHiddenChatsWithoutPassCode), "openHiddenDialogsWithoutPasscode", "openHiddenDialogsWithoutPasscodeRow", LocaleController.getString("PrivacySettings", R.string.PrivacySettings), R.drawable.lock_close),
        new SearchResult(88, LocaleController.getString("ShowHiddenDialogsWhenSearching", R.string.ShowHiddenDialogsWhenSearching), "showHiddenDialogsWhenSearching", "showHiddenDialogsWhenSearchingRow", LocaleController.getString("PrivacySettings", R.string.PrivacySettings), R.drawable.lock_close),
        new SearchResult(89, LocaleController.getString("ShowHiddenDialogsNotifications", R.string.ShowHiddenDialogsNotifications), "showHiddenDialogsNotifications", "showHiddenDialogsNotificationsRow", LocaleController.getString("PrivacySettings", R.string.PrivacySettings), R.drawable.lock_close),

        new SearchResult(91, LocaleController.getString("KeepOriginalFilename", R.string.KeepOriginalFilename), "keepOriginalFilename", "keepOriginalFilenameRow", LocaleController.getString("SharedMedia", R.string.SharedMedia), R.drawable.msg_media),
        new SearchResult(92, LocaleController.getString("KeepFilenameIdentical", R.string.KeepFilenameIdentical), "keepFilenameEqual", "keepFilenameEqualRow", LocaleController.getString("SharedMedia", R.string.SharedMedia), R.drawable.msg_media),
        new SearchResult(93, LocaleController.getString("SelectStorage", R.string.SelectStorage), "selectStorage", "selectStorageRow", LocaleController.getString("SharedMedia", R.string.SharedMedia), R.drawable.msg_media),
        new SearchResult(94, LocaleController.getString("UsePlusFolder", R.string.UsePlusFolder), "usePlusFolder", "usePlusFolderRow", LocaleController.getString("SharedMedia", R.string.SharedMedia), R.drawable.msg_media),
        new SearchResult(95, LocaleController.formatString("AddAppFolderToSaveToOption", R.string.AddAppFolderToSaveToOption, "AZTelegram"), "addAppFolderToSaveToOption", "addAppFolderToSaveToOptionRow", LocaleController.getString("SharedMedia", R.string.SharedMedia), R.drawable.msg_media),
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !PlusUtils.verifyInstallerId() ? new SearchResult(96, LocaleController.getString("UseExternalStorage", R.string.UseExternalStorage), "useExternalStorage", "useExternalStorageRow", LocaleController.getString("SharedMedia", R.string.SharedMedia), R.drawable.msg_media) : null,
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !PlusUtils.verifyInstallerId() ? new SearchResult(97, LocaleController.getString("UseTelegramDataPath", R.string.UseTelegramDataPath), "useTelegramDataPath", "useTelegramDataPathRow", LocaleController.getString("SharedMedia", R.string.SharedMedia), R.drawable.msg_media) : null,
        new SearchResult(98, LocaleController.getString("DiscardMediaTap", R.string.DiscardMediaTap), "discardMediaTap", "discardMediaTapRow", LocaleController.getString("SharedMedia", R.string.SharedMedia), R.drawable.msg_media),

        new SearchResult(1010, LocaleController.getString("ShowDownloadsOnlyIfActive", R.string.ShowDownloadsOnlyIfActive), "showDownloadsOnlyIfActive", "downloadsShowDownloadsOnlyIfActiveRow", LocaleController.getString("Downloads", R.string.Downloads), R.drawable.msg_download),
        new SearchResult(1020, LocaleController.getString("ShowPendingDownloads", R.string.ShowPendingDownloads), "includePendingDownloads", "downloadsIncludePendingDownloadsRow", LocaleController.getString("Downloads", R.string.Downloads), R.drawable.msg_download),
        new SearchResult(1030, LocaleController.getString("HideScheduledDownloadReminder", R.string.HideScheduledDownloadReminder), "hideScheduledDownloadReminder", "downloadsHideScheduledDownloadReminderRow", LocaleController.getString("Downloads", R.string.Downloads), R.drawable.msg_download),
        !BuildVars.BETA_2 ? null : new SearchResult(1040, LocaleController.getString("SimultaneousDownloads", R.string.SimultaneousDownloads), "simultaneousDownloads", "downloadsSimultaneousDownloadsRow", LocaleController.getString("Downloads", R.string.Downloads), R.drawable.msg_download),
        !BuildVars.BETA_2 ? null : new SearchResult(1050, LocaleController.getString("DownloadSpeedBoost", R.string.DownloadSpeedBoost), "downloadSpeedBoost", "downloadsSpeedBoostRow", LocaleController.getString("Downloads", R.string.Downloads), R.drawable.msg_download),
        !BuildVars.BETA_2 ? null : new SearchResult(1060, LocaleController.getString("UploadSpeedBoost", R.string.UploadSpeedBoost), "uploadSpeedBoost", "uploadSpeedBoostRow", LocaleController.getString("Downloads", R.string.Downloads), R.drawable.msg_download),

        new SearchResult(1110, LocaleController.getString("SaveSettings", R.string.SaveSettings), "savePlusSettings", "savePlusSettingsRow", LocaleController.getString("PlusSettings", R.string.PlusSettings), R.drawable.menu_settings),
        new SearchResult(1120, LocaleController.getString("RestoreSettings", R.string.RestoreSettings), "restorePlusSettings", "restorePlusSettingsRow", LocaleController.getString("PlusSettings", R.string.PlusSettings), R.drawable.menu_settings),
        new SearchResult(1130, LocaleController.getString("ResetSettings", R.string.ResetSettings), "resetPlusSettings", "resetPlusSettingsRow", LocaleController.getString("PlusSettings", R.string.PlusSettings), R.drawable.menu_settings),
    };

    /**
     * Current matches, parallel by index to resultNames; search() and searchKey() replace both
     * lists together on the UI thread.
     */
    public ArrayList<SearchResult> searchResults;
    /**
     * Display titles for searchResults, with matched word starts colored by search(); searchKey()
     * fills it with plain titles instead.
     */
    public ArrayList<CharSequence> resultNames;
    /**
     * Recent entries, newest first. They are held as Object; only SearchResult items are drawn in
     * onBindViewHolder and renumbered in addRecent().
     */
    public ArrayList<Object> recentSearches;

    /**
     * The pending background search, kept so the next search() or searchKey() call can cancel it
     * before it runs.
     */
    public Runnable searchRunnable;
    /**
     * Query of the latest call; search() results that arrive for a different query are thrown
     * away.
     */
    public String lastSearchString;

    /**
     * Fragment hosting the search. It supplies the context, presents settings pages and gives
     * open() access to the fragment stack.
     */
    public BaseFragment baseFragment;
    /**
     * Empty-state view whose text switches between the no-recent and no-results messages as the
     * mode changes.
     */
    public EmptyTextProgressView emptyView;

    /**
     * Mode flag. false shows recents under a header, true shows search results; it is set by the
     * UI-thread part of a search and cleared by an empty query.
     */
    public boolean searchWas;

    /**
     * Sort key for the recent list: the stored num for SearchResult items and 0 for anything else.
     */
    public final int getNum(Object o) {
        if (o instanceof SearchResult) {
            return ((SearchResult) o).num;
        }
        return 0;
    }

    /**
     * Restores recent searches from the global settings. Each stored hex string is decoded into
     * num, record type and guid. Type-1 records whose guid is still in the table keep their
     * restored num; anything that fails to decode is skipped by the catch.
     */
    public PlusSettingsSearchAdapter(BaseFragment baseFragment, EmptyTextProgressView emptyView) {
        resultNames = new ArrayList<>();
        searchResults = new ArrayList<>();
        recentSearches = new ArrayList<>();
        mContext = baseFragment.getContext();
        this.baseFragment = baseFragment;
        this.emptyView = emptyView;

        // Maps guid to entry over the non-null entries only, so recents saved for entries that are
        // null in this build find no match and are dropped. If two entries shared a guid, the
        // later one would win.
        HashMap<Integer, SearchResult> searchResultHashMap = new HashMap<>();
        for (int i = 0; i < searchArray.length; i++) {
            if (searchArray[i] != null) {
                searchResultHashMap.put(searchArray[i].guid, searchArray[i]);
            }
        }
        // Null when nothing has been saved yet, in which case the recent list stays empty.
        Set<String> recentSearchArray = MessagesController.getGlobalMainSettings().getStringSet("plusSettingsSearchRecent2", null);
        if (recentSearchArray != null) {
            // Each string is one entry encoded by SearchResult.toString().
            for (String str : recentSearchArray) {
                try {
                    // A malformed string that makes decoding throw is skipped by the catch below,
                    // and the remaining strings are still read.
                    byte[] bytes = Utilities.hexToBytes(str);
                    SerializedData data = new SerializedData(bytes);
                    // Fields are read in the order toString() writes them: num, then type, then
                    // guid.
                    int num = data.readInt32(false);
                    int type = data.readInt32(false);
                    // Only record type 1 is understood; any other type is ignored without error.
                    if (type == 1) {
                        SearchResult sr = searchResultHashMap.get(data.readInt32(false));
                        if (sr != null) {
                            // num is written onto the shared table entry, so the entry itself
                            // carries its recent position until addRecent() renumbers it.
                            sr.num = num;
                            recentSearches.add(sr);
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
        // A string set has no order of its own, so ascending num rebuilds the newest-first order
        // that addRecent() saved; stored nums 2, 0, 1 come back as 0, 1, 2.
        Collections.sort(recentSearches, (o1, o2) -> {
            int num1 = getNum(o1);
            int num2 = getNum(o2);
            if (num1 < num2) {
                return -1;
            } else if (num1 > num2) {
                return 1;
            }
            return 0;
        });
    }

    /**
     * Moves an entry to the front of the recent list and persists the whole list. Because equals()
     * compares guid, an entry already in the list is removed from its old place first and appears
     * only once: recents [A, B, C] plus B become [B, A, C].
     */
    public void addRecent(Object sr) {
        int idx = recentSearches.indexOf(sr);
        if (idx >= 0) {
            recentSearches.remove(idx);
        }
        // New and repeated entries alike go to index 0, the newest slot.
        recentSearches.add(0, sr);
        // Refreshes only while the recent list is on screen; in search mode it is not displayed.
        if (!searchWas) {
            notifyDataSetChanged();
        }
        // Caps the list at 20. Each call adds at most one item, so removing the single oldest
        // entry is enough: 20 entries plus a new one make 21, and the last is dropped.
        if (recentSearches.size() > 20) {
            recentSearches.remove(recentSearches.size() - 1);
        }
        // Renumbers each entry by its index before encoding, so the stored nums run 0..n-1 from
        // newest to oldest and the constructor's sort can rebuild that order.
        Set<String> arr = new LinkedHashSet<>();
        for (int i = 0, size = recentSearches.size(); i < size; i++) {
            Object recent = recentSearches.get(i);
            if (recent instanceof SearchResult) {
                ((SearchResult) recent).num = i;
            }
            arr.add(recent.toString());
        }
        // commit() writes synchronously and replaces the previously stored set as a whole.
        MessagesController.getGlobalMainSettings().edit().putStringSet("plusSettingsSearchRecent2", arr).commit();
    }

    /**
     * Empties the list and deletes the stored key; with no recents getItemCount() is 0, so no
     * header remains either.
     */
    public void clearRecent() {
        recentSearches.clear();
        MessagesController.getGlobalMainSettings().edit().remove("plusSettingsSearchRecent2").commit();
        notifyDataSetChanged();
    }

    /**
     * In search mode one row per result; otherwise a header plus the recents, so 3 recents give 4
     * rows, and no rows at all when there are none.
     */
    @Override
    public int getItemCount() {
        if (searchWas) {
            return searchResults.size();
        } else {
            return recentSearches.isEmpty() ? 0 : recentSearches.size() + 1;
        }
    }

    /**
     * Only type-0 rows, the result and recent cells, respond to taps; the header does not.
     */
    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        return holder.getItemViewType() == 0;
    }

    /**
     * Types: 0 is a result or recent cell, 1 a gray section title, 2 the recent header. In recent
     * mode position 0 is the header and every other position is a cell.
     */
    @Override
    public int getItemViewType(int i) {
        if (searchWas) {
            if (i < searchResults.size())
                return 0;
            else if (i == searchResults.size())
                return 1;
        } else {
            if (i == 0) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * Creates the view for a type; any unknown type falls back to the header cell. Every row spans
     * the full width and wraps its height.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view;
        switch (type) {
            case 0:
                view = new SettingsSearchCell(mContext);
                break;
            case 1:
                view = new GraySectionCell(mContext);
                break;
            case 2:
            default:
                view = new HeaderCell(mContext, 16);
                break;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new RecyclerListView.Holder(view);
    }

    /**
     * Fills a row from whichever list matches the current mode.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                SettingsSearchCell cell = (SettingsSearchCell) holder.itemView;
                if (searchWas) {
                    if (position < searchResults.size()) {
                        SearchResult result = searchResults.get(position);
                        // Icons and dividers group results by section: a result shows its icon
                        // only when the previous result's icon differs, and gets a divider when
                        // the next result's icon differs. For A and B under menu_settings followed
                        // by C under menu_groups, A shows its icon with no divider, B shows no
                        // icon with a divider, and C shows its icon.
                        SearchResult previousResult = null;
                        boolean divider = false;
                        if (position > 0) {
                            previousResult = searchResults.get(position - 1);
                        }
                        if (position + 1 < searchResults.size()) {
                            divider = searchResults.get(position + 1).iconResId != result.iconResId;
                        }
                        int iconResId = (previousResult != null && previousResult.iconResId == result.iconResId) ? 0 : result.iconResId;
                        // resultNames holds the highlighted title for the same index.
                        cell.setTextAndValueAndIcon(resultNames.get(position), result.path, iconResId, divider);
                    }
                } else {
                    // Offset by one because row 0 is the header.
                    Object obj = recentSearches.get(position - 1);
                    if (obj instanceof SearchResult) {
                        SearchResult result = (SearchResult) obj;
                        // Recent rows show the plain title and path, with no highlighting.
                        cell.setTextAndValue(result.searchTitle, result.path, false, false);
                    }
                }
                break;
            case 1:
                GraySectionCell cell2 = (GraySectionCell) holder.itemView;
                // Text of the gray section row.
                cell2.setText(LocaleController.getString("SettingsFaqSearchTitle", R.string.SettingsFaqSearchTitle));
                break;
            case 2:
                HeaderCell cell3 = (HeaderCell) holder.itemView;
                // Title of the header above the recent entries.
                cell3.setText(LocaleController.getString("SettingsRecent", R.string.SettingsRecent));
                break;
        }
    }

    /**
     * Opens PlusSettingsActivity with no arguments.
     */
    public Runnable presentFragmentRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing when no fragment is attached.
            if (baseFragment != null) {
                baseFragment.presentFragment(new PlusSettingsActivity());
            }
        }
    };

    /**
     * Runs a text search. Each call cancels the pending one and schedules the match 300 ms later
     * on the search queue, so during fast typing only the last query is matched. An empty query
     * switches straight back to recent mode instead.
     */
    public void search(String query) {
        lastSearchString = query;
        if (searchRunnable != null) {
            // Cancels the pending match; a run that still completes is rejected later by the
            // lastSearchString check.
            Utilities.searchQueue.cancelRunnable(searchRunnable);
            searchRunnable = null;
        }
        // Returning to recent mode: results are cleared and the empty view gets the no-recent
        // text.
        if (TextUtils.isEmpty(query)) {
            searchWas = false;
            searchResults.clear();
            resultNames.clear();
            emptyView.setTopImage(0);
            emptyView.setText(LocaleController.getString("SettingsNoRecent", R.string.SettingsNoRecent));
            notifyDataSetChanged();
            return;
        }
        // The lambda is stored in searchRunnable as it is posted, so the next call can cancel it.
        Utilities.searchQueue.postRunnable(searchRunnable = () -> {
            ArrayList<SearchResult> resultArray = new ArrayList<>();
            ArrayList<CharSequence> resultArrayNames = new ArrayList<>();
            // The query is lowercased and split on single spaces. A query of spaces alone splits
            // into no words and gives no results; leading or repeated spaces leave empty words
            // that are skipped below.
            String search2 = query.toLowerCase();
            String[] words = search2.split(" ");
            String[] wordsTranslate = new String[words.length];
            // Each word also gets its transliterated form as a fallback; it is set to null when
            // transliteration changes nothing, so the fallback lookup is skipped.
            for (int a = 0; a < words.length; a++) {
                wordsTranslate[a] = LocaleController.getInstance().getTranslitString(words[a]);
                if (wordsTranslate[a].equals(words[a])) {
                    wordsTranslate[a] = null;
                }
            }
            // Entries are checked in table order, so results keep the section order that
            // onBindViewHolder groups by.
            for (int a = 0; a < searchArray.length; a++) {
                if (searchArray[a] != null) {
                    SearchResult result = searchArray[a];
                    // The leading space lets " " + word match only at word starts. indexOf then
                    // returns the position of the matched space, which, because of the added
                    // space, equals the word's position in the untouched title: for "Hide tabs"
                    // and the word "tab", " hide tabs" gives 5, and characters 5 to 8 of "Hide
                    // tabs" are "tab".
                    String searchTitle = " " + result.searchTitle.toLowerCase();
                    SpannableStringBuilder name = null;
                    // Every non-empty word must match for the entry to count; the first miss
                    // leaves the loop and the entry is skipped.
                    for (int b = 0; b < words.length; b++) {
                        // Empty words, from leading or repeated spaces, neither match nor fail.
                        if (words[b].length() != 0) {
                            String searchTerm = words[b];
                            //Spanish Chars
                            if(!searchTerm.contains("á"))
                                searchTitle = searchTitle.replace("á","a");
                            // Accented vowels in the title are folded to plain ones unless the
                            // word itself holds that accent, so "menu" finds a title containing
                            // "menú", while typing "menú" still matches it as written. Quotes,
                            // slashes and parentheses become spaces, which turns the word after
                            // them into a word start. Each replacement swaps one character for
                            // one, keeping indices aligned with the original title used for
                            // highlighting.
                            if(!searchTerm.contains("é"))
                                searchTitle = searchTitle.replace("é","e");
                            if(!searchTerm.contains("í"))
                                searchTitle = searchTitle.replace("í","i");
                            if(!searchTerm.contains("ó"))
                                searchTitle = searchTitle.replace("ó","o");
                            if(!searchTerm.contains("ú"))
                                searchTitle = searchTitle.replace("ú","u");
                            if(!searchTerm.contains("’"))
                                searchTitle = searchTitle.replace("’"," ");
                            if(!searchTerm.contains("'"))
                                searchTitle = searchTitle.replace("'"," ");
                            if(!searchTerm.contains("\""))
                                searchTitle = searchTitle.replace("\""," ");
                            if(!searchTerm.contains("/"))
                                searchTitle = searchTitle.replace("/"," ");
                            if(!searchTerm.contains("("))
                                searchTitle = searchTitle.replace("("," ");
                            if(!searchTerm.contains(")"))
                                searchTitle = searchTitle.replace(")"," ");

                            // The term, split from the lowercased query, is compared against the
                            // lowercased title.
                            int index = searchTitle.indexOf(" " + searchTerm);
                            // When the word itself is absent, its transliterated form is tried,
                            // and the highlight then spans that form's length.
                            if (index < 0 && wordsTranslate[b] != null) {
                                searchTerm = wordsTranslate[b];
                                index = searchTitle.indexOf(" " + searchTerm);
                            }
                            // A word that is not found ends the checks for this entry; since the
                            // add below runs only after the last word, a partial match is never
                            // added.
                            if (index < 0) {
                                break;
                            }
                            // The highlighted name is built on the first matching word from the
                            // original-case title, and each later word adds its own span to it.
                            if (name == null) {
                                name = new SpannableStringBuilder(result.searchTitle);
                            }
                            // The highlight color is the plus theme's default color when that
                            // theme is on, otherwise the theme's blue text color.
                            name.setSpan(new ForegroundColorSpan(Theme.usePlusTheme ? Theme.defColor : Theme.getColor(Theme.key_windowBackgroundWhiteBlueText4)), index, index + searchTerm.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // Reached once the last word has matched, or been skipped as empty, with
                        // at least one earlier match; the entry then joins the results with its
                        // highlighted name.
                        if (name != null && b == words.length - 1) {
                            if (result.guid == 502) {
                                boolean found = false;
                                for (int i = 0; i < UserConfig.MAX_ACCOUNT_COUNT; i++) {
                                    if (!UserConfig.getInstance(a).isClientActivated()) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    continue;
                                }
                            }
                            resultArray.add(result);
                            resultArrayNames.add(name);
                        }
                    }
                }
            }
            // Results are applied on the UI thread. A run whose query is no longer the latest is
            // dropped, so a slow earlier search cannot overwrite newer results.
            AndroidUtilities.runOnUIThread(() -> {
                if (!query.equals(lastSearchString)) {
                    return;
                }
                // On first entry into search mode the empty view switches to the no-results text.
                if (!searchWas) {
                    emptyView.setTopImage(0);
                    emptyView.setText(LocaleController.getString("SettingsNoResults", R.string.SettingsNoResults));
                }
                // searchWas is set only together with the new lists, so getItemCount() never
                // counts results that are not yet in place.
                searchWas = true;
                // The lists are replaced rather than edited, so the adapter never reads a list
                // that is still being filled on the search queue.
                searchResults = resultArray;
                resultNames = resultArrayNames;
                notifyDataSetChanged();
            });

        }, 300);
    }

    /**
     * Finds the entry whose key equals the given preference key and opens it. It shares search()'s
     * cancellation and empty-key handling, but waits only 10 ms and does no word matching.
     */
    public void searchKey(String key) {
        lastSearchString = key;
        if (searchRunnable != null) {
            Utilities.searchQueue.cancelRunnable(searchRunnable);
            searchRunnable = null;
        }
        // Same reset as in search(): an empty key returns to recent mode right away.
        if (TextUtils.isEmpty(key)) {
            searchWas = false;
            searchResults.clear();
            resultNames.clear();
            emptyView.setTopImage(0);
            emptyView.setText(LocaleController.getString("SettingsNoRecent", R.string.SettingsNoRecent));
            notifyDataSetChanged();
            return;
        }
        Utilities.searchQueue.postRunnable(searchRunnable = () -> {
            ArrayList<SearchResult> resultArray = new ArrayList<>();
            ArrayList<CharSequence> resultArrayNames = new ArrayList<>();
            SearchResult last = null;
            // Scans in table order and stops at the first entry with an equal key, so at most one
            // result comes back; an unknown key gives an empty list and nothing opens.
            for (int a = 0; a < searchArray.length; a++) {
                if (searchArray[a] != null) {
                    SearchResult result = searchArray[a];
                    if (result.key != null && key.equals(result.key)) {
                        last = result;
                        resultArray.add(result);
                        // The plain title is used as the display name, with no highlight spans.
                        resultArrayNames.add(result.searchTitle);
                        break;
                    }
                }
            }
            // Effectively final copy so the UI-thread lambda can capture it.
            SearchResult finalLast = last;
            // Unlike search(), this applies its result without comparing against lastSearchString.
            AndroidUtilities.runOnUIThread(() -> {
                if (!searchWas) {
                    emptyView.setTopImage(0);
                    emptyView.setText(LocaleController.getString("SettingsNoResults", R.string.SettingsNoResults));
                }
                searchWas = true;
                searchResults = resultArray;
                resultNames = resultArrayNames;
                notifyDataSetChanged();
                // Opening happens after the adapter has been refreshed, and only when a key
                // matched.
                if (finalLast != null) {
                    finalLast.open();
                }
            });
        }, 10);
    }
}
