/*
 * Builds one settings screen from the search adapter's list of entries. The root screen lists
 * twelve section titles and swaps its list between those titles and the search adapter as the
 * search field gains focus or text. A section screen filters searchArray by section number and
 * writes each matching row's index into the int field of the same name through reflection. Tapping
 * a section pushes a new instance with that index as "type"; tapping a search result or a recent
 * entry records it as recent and opens it. An incoming "key" goes straight to the search list and
 * looks that key up.
 */
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Adapters.PlusSettingsSearchAdapter;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.RecyclerListView;

/**
 * Without a "type" argument, the root screen: a search field above the list of sections. With a
 * "type" (0..11), the rows of that section. The search adapter reads listView, layoutManager and
 * the row fields below by name to scroll to a row and highlight it, so they are declared here and
 * each holds its row's position on its own section's screen, or -1.
 */
public class PlusSettingsActivity extends BaseFragment {

    private RecyclerListView listView;
    private LinearLayoutManager layoutManager;
    private EditText searchField;
    /**
     * Built on every screen, since a section screen takes its rows from this adapter's
     * searchArray.
     */
    private PlusSettingsSearchAdapter searchAdapter;
    /**
     * Section names on the root screen, row titles on a section screen.
     */
    private TitlesAdapter listAdapter;

    /**
     * Each row field is set by name through reflection in createView, so its spelling must match
     * the rowName of its search entry exactly, including the few names without the Row suffix. A
     * mismatch throws NoSuchFieldException, which ends up wrapped in a RuntimeException.
     */
    private int useDeviceFontRow = -1;
    private int showAndroidEmojiRow = -1;
    private int updateAppMethodRow = -1;
    private int showToastErrorsRow = -1;
    private int chatsToLoadRow = -1;

    private int dialogsHideTabsCheckRow = -1;
    private int dialogsManageTabsRow = -1;
    private int dialogsTabsHeightRow = -1;
    private int dialogsTabsTextModeRow = -1;
    private int dialogsTabsTextSizeRow = -1;
    private int changeEmojiToIconRow = -1;
    private int dialogsHideMainTabRow = -1;
    private int dialogsHideCloudFoldersRow = -1;
    private int dialogsTabsToBottomRow = -1;
    private int dialogsDisableTabsScrollingRow = -1;
    private int dialogsAllowChangingSortingOnDoubleClick = -1;
    private int dialogsInfiniteTabsSwipe = -1;
    private int dialogsTabsSwipeSensitivityRow = -1;
    private int dialogsHideTabsCounters = -1;
    private int dialogsTabsCountersCountNotMuted = -1;
    private int dialogsShowFoldersIfForwardingRow = -1;
    private int dialogsShowSetDefaultFolderRow = -1;
    private int dialogsTabsCountersCountChats = -1;
    private int dialogsLimitTabsCountersRow = -1;
    private int dialogsDoNotChangeHeaderTitleRow = -1;
    private int dialogsShowAllInAdminTabRow = -1;
    private int dialogsPicClickRow = -1;
    private int dialogsGroupPicClickRow = -1;
    private int dialogsShowPinnedChatsFirstRow = -1;
    private int dialogsShowUnmutedFirstIfUnreadRow = -1;
    private int dialogsCloseAppOnBackPressedRow = -1;
    private int dialogsResumeLastTabRow = -1;
    private int dialogsShowSortingInSubtitleRow = -1;
    private int dialogsShowSortingInSubtitleIfNotDefaultRow = -1;
    private int dialogsShowSelectChatsOptionRow = -1;
    private int categoriesShowCategoriesIconRow = -1;
    private int categoriesShowAddCategoryRow = -1;
    private int dialogsShowArchivedDialogsInTabsRow = -1;
    private int dialogsArchiveChatBySwipingToLeftRow = -1;
    private int dialogsOpenMenuBySwipingToRightRow = -1;
    private int dialogsRemoveArchiveFromListRow = -1;
    private int dialogsDoNotClosePreviewOnReleaseRow = -1;
    private int dialogsFloatingButtonOpensSavedMessagesRow = -1;
    private int dialogsShowMoreByDefaultInGlobalSearchRow = -1;
    private int dialogsForceShowDownloadsButtonRow = -1;
    private int dialogsShowPinDialogButtonRow = -1;
    private int dialogsShowLastReactionRow = -1;
    private int dialogsHidePreviewMenuRow = -1;
    private int dialogsDisableAvatarAnimationRow = -1;
    private int dialogsDrawDialogIconBeforeNameRow = -1;
    private int dialogsOpenArchiveOnPullDownRow = -1;
    private int dialogsShowUserStatusCircleOnlyIfOnlineRow = -1;
    private int dialogsDoNotMinimizeMiniAppsRow = -1;
    private int dialogsHidePlusPromoDialogRow = -1;
    private int dialogsHideProxySponsorRow = -1;
    private int categoriesHideTabsRow = -1;
    private int categoriesLoadLastCategoryOnStartRow = -1;
    private int dialogsIncreasePinnedDialogsLimitRow = -1;

    private int hideStoriesRow = -1;
    private int hideCreateStoryButtonRow = -1;
    private int hideSeenStoriesRow = -1;
    private int hideChannelsStoriesRow = -1;
    private int openProfilePicsInsteadOfStoriesRow = -1;
    private int doNotMarkStoriesAsReadRow = -1;

    private int emojiPopupSize = -1;
    private int disableAudioStopRow = -1;
    private int chatShowDirectShareBtnRow = -1;
    private int chatDirectShareReplies = -1;
    private int chatShowHideOptionsRow = -1;
    private int chatDirectShareFavsFirst = -1;
    private int chatHideLeftGroupRow = -1;
    private int chatHideBotKeyboardRow = -1;
    private int chatSearchUserOnTwitterRow = -1;
    private int chatShowPhotoQualityBarRow = -1;
    private int chatPhotoQualityRow = -1;
    private int chatShowQuickBarRow = -1;
    private int chatVerticalQuickBarRow = -1;
    private int chatAlwaysBackToMainRow = -1;
    private int chatDoNotCloseQuickBarRow = -1;
    private int chatHideQuickBarOnScrollRow = -1;
    private int chatCenterQuickBarBtnRow = -1;
    private int chatShowMembersQuickBarRow = -1;
    private int chatSaveToCloudQuoteRow = -1;
    private int chatHideInstantCameraRow = -1;
    private int chatDrawSingleBigEmojiRow = -1;
    private int chatShowUserBioRow = -1;
    private int chatShowCallButtonRow = -1;
    private int chatSetCustomDateAndTime = -1;
    private int chatDisableSwipeToReplyVibrationRow = -1;
    private int chatHideImageSizeRow = -1;
    private int chatHideSenderNameRow = -1;
    private int chatDeleteSharedMediaCaptionRow = -1;
    private int chatStartRoundVideoUsingMainCameraRow = -1;
    private int chatChangePlayerSpeedRangeRow = -1;
    private int chatShowDownloadProgressRow = -1;
    private int chatMakeTitleScrollableRow = -1;
    private int chatHideBottomLayoutInChannelsRow = -1;
    private int chatShowSearchIconRow = -1;
    private int chatDisableShortNumberFormatRow = -1;
    private int disableMusicStopRow = -1;
    private int chatChangeTranslateLanguageRow = -1;
    private int chatPlayGifAsVideoRow = -1;
    private int chatAddDateToEventRow = -1;
    private int hideMsgDeletedHintRow = -1;
    private int chatTranslationProviderRow = -1;
    private int chatDisableActionsVibrationsRow = -1;
    private int chatAddTranslateToSendButtonRow = -1;
    private int chatShowAnimatedStickersFirstRow = -1;
    private int chatDisableJumpingToNextChannelRow = -1;
    private int chatHideChatGreetingRow = -1;
    private int chatEnableConfirmBeforeSendingRow = -1;
    private int chatHideKeyboardOnScrollRow = -1;
    private int chatDisableLoadingNextMediaRow = -1;
    private int chatDoNotPlayNextMediaRow = -1;
    private int chatStickerCellRow = -1;
    private int chatHideSenderSelectorRow = -1;
    private int chatShowSendWithoutSoundButtonRow = -1;
    private int chatAlwaysShowSpoilersRow = -1;
    private int chatDisableReactionAnimationRow = -1;
    private int chatSelectDoubleTapActionRow = -1;
    private int chatSwipeLeftActionRow = -1;
    private int chatSwipeRightActionRow = -1;
    private int chatEnableSwipeActionInChannelsRow = -1;
    private int chatDirectShareButtonActionRow = -1;
    private int chatDoNotShowDialogOnCacheDeletingRow = -1;
    private int chatEnableBlurInChatRow = -1;
    private int chatEnableReturnToMessageStackRow = -1;
    private int chatAddSecondsToTimeInChatRow = -1;
    private int chatHideReactionsButtonsInMessagesRow = -1;
    private int chatShowAllRecentStickersRow = -1;
    private int chatDisableLinkPreviewRow = -1;
    private int chatHideTimeInStickersRow = -1;
    private int chatSelectTapAvatarActionRow = -1;
    private int chatSelectTapAndHoldAvatarActionRow = -1;
    private int chatDisableAvatarAnimationRow = -1;
    private int chatDisablePremiumStickersAnimationRow = -1;
    private int chatIncreaseInstantVideoQualityRow = -1;
    private int chatActionModeButtonsRow = -1;
    private int chatConfirmAudioVideoBeforeSendingRow = -1;
    private int chatHidePremiumEmojisTabsRow = -1;
    private int chatHidePremiumStickersRow = -1;
    private int chatForceSmallReactionsLayoutRow = -1;
    private int chatShowBackForwardMusicPlayerButtonsRow = -1;
    private int chatCopyLinkOnLongClickRow = -1;
    private int chatAlwaysShowMediaSpoilersRow = -1;
    private int chatImproveVoiceRecordingQualityRow = -1;
    private int chatMarkdownParseLinksRow = -1;
    private int chatAddDateToForwardedMessagesRow = -1;
    private int chatHideVoiceTranscriptionButtonRow = -1;
    private int chatShowUserStatusCircleOnlyIfOnlineRow = -1;
    private int chatHideSlashBotButtonRow = -1;
    private int chatDisableUsersThemeModificationsRow = -1;
    private int chatDisableRestriction = -1;
    private int chatIgnoreBlockedUsersRow = -1;

    private int chatViewAllTopicsAsMessagesRow = -1;
    private int topicsSaveViewTopicsAsMessagesOptionRow = -1;
    private int topicsAllowPinTopicsRow = -1;
    private int topicsOpenTopicsAsNormalGroupsRow = -1;
    private int topicsShowOnlyGroupsWithTopicsRow = -1;
    private int topicsDisableHideTopicOnSwipeRow = -1;

    private int useAvatarAsBackgroundRow = -1;
    private int showUsernameRow = -1;
    private int drawerHideSavedMessagesButtonRow = -1;
    private int drawerShowOptionsRow = -1;
    private int drawerShowPlusOptionsRow = -1;
    private int drawerShowOnlineContactsRow = -1;
    private int moveVersionToSettingsRow = -1;
    private int drawerOpenAvatarInsteadOfSettingsRow = -1;

    private int profileShowFullBioRow = -1;
    private int profileSharedOptionsRow = -1;
    private int profileEnableGoToMsgRow = -1;
    private int showOldMediaRowsRow = -1;
    private int showFullScreenAvatarOnSingleTapRow = -1;
    private int profileDisableAvatarAnimationRow = -1;
    private int profileShowIdRow = -1;
    private int profileOpenProfilePicsInsteadOfStoriesRow = -1;
    private int profileShowProfilePicDateInsteadOfStatusRow = -1;

    private int hideNotificationsIfPlayingRow = -1;
    private int showMuteInNotificationRow = -1;
    private int showTypingToastNotificationRow = -1;
    private int showOnlineToastNotificationRow = -1;
    private int toastNotificationToBottomRow = -1;
    private int toastNotificationPositionRow = -1;
    private int toastNotificationSizeRow = -1;
    private int toastNotificationPaddingRow = -1;
    private int showToastOnlyIfContactFavRow = -1;
    private int showTypingToastOnlyIfContactFavRow = -1;
    private int showOfflineToastNotificationRow = -1;

    private int hideMobileNumberRow = -1;
    private int enableHiddenDialogsRow = -1;
    private int showHiddenDialogsIconRow = -1;
    private int changeHiddenDialogsPasswordRow = -1;
    private int hiddenDialogsHideTabsRow = -1;
    private int hiddenDialogsUseFingerprintRow = -1;
    private int openHiddenDialogsWithoutPasscodeRow = -1;
    private int showHiddenDialogsWhenSearchingRow = -1;
    private int showHiddenDialogsNotificationsRow = -1;

    private int keepOriginalFilenameRow = -1;
    private int keepFilenameEqualRow = -1;
    private int selectStorageRow = -1;
    private int usePlusFolderRow = -1;
    private int addAppFolderToSaveToOptionRow = -1;
    private int useExternalStorageRow = -1;
    private int useTelegramDataPathRow = -1;
    private int discardMediaTapRow = -1;

    private int downloadsShowDownloadsOnlyIfActiveRow = -1;
    private int downloadsIncludePendingDownloadsRow = -1;
    private int downloadsHideScheduledDownloadReminderRow = -1;
    private int downloadsSimultaneousDownloadsRow = -1;
    private int downloadsSpeedBoostRow = -1;
    private int uploadSpeedBoostRow = -1;

    private int savePlusSettingsRow = -1;
    private int restorePlusSettingsRow = -1;
    private int resetPlusSettingsRow = -1;

    public PlusSettingsActivity() {
        super();
    }

    public PlusSettingsActivity(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        // With no "type" argument getInt returns -1, which selects the root screen; a value of 0
        // or more selects a section.
        int type = arguments != null ? arguments.getInt("type", -1) : -1;
        // Only LaunchActivity supplies "key"; section screens are built with "type" alone, so for
        // them this is null.
        String key = arguments != null ? arguments.getString("key") : null;

        LinearLayout layout = new LinearLayout(context);
        // Vertical: the search field, on the root screen only, sits on top of the list frame.
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xffffffff);
        // Takes the first focus, so the screen starts on its sections and not in search.
        layout.setFocusableInTouchMode(true);

        // The empty view lies over the list in the same frame; RecyclerListView shows it only
        // while the current adapter is empty.
        FrameLayout frameLayout = new FrameLayout(context);
        EmptyTextProgressView emptyView = new EmptyTextProgressView(context);
        emptyView.setText(LocaleController.getString("SettingsNoRecent", R.string.SettingsNoRecent));
        listView = new RecyclerListView(context);
        // Assigned inline, so the field holds the same manager the list uses.
        listView.setLayoutManager(layoutManager = new LinearLayoutManager(context));
        frameLayout.addView(listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frameLayout.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Created before the type check, because a section screen needs its searchArray to build
        // its rows.
        searchAdapter = new PlusSettingsSearchAdapter(this, emptyView);
        ArrayList<CharSequence> titles = new ArrayList<>();
        if (type < 0) {
            // Order matters: a title's index here is the "type" its screen receives, and the
            // number its entries' guids encode.
            String[] sections = {
                LocaleController.getString("General", R.string.General),
                LocaleController.getString("DialogsSettings", R.string.DialogsSettings),
                LocaleController.getString("ProfileStories", R.string.ProfileStories),
                LocaleController.getString("MessagesSettings", R.string.MessagesSettings),
                LocaleController.getString("Topics", R.string.Topics),
                LocaleController.getString("NavigationDrawer", R.string.NavigationDrawer),
                LocaleController.getString("ProfileScreen", R.string.ProfileScreen),
                LocaleController.getString("Notifications", R.string.Notifications),
                LocaleController.getString("PrivacySettings", R.string.PrivacySettings),
                LocaleController.getString("SharedMedia", R.string.SharedMedia),
                LocaleController.getString("Downloads", R.string.Downloads),
                LocaleController.getString("PlusSettings", R.string.PlusSettings),
            };
            Collections.addAll(titles, sections);
            // The search field exists only on the root screen; only its listeners call
            // updateListAdapter, which reads it.
            searchField = new EditText(context);
            searchField.setSingleLine(true);
            // Gaining focus switches to the search list even while the field is empty; losing
            // focus with no text switches back to the sections.
            searchField.setOnFocusChangeListener((v, hasFocus) -> updateListAdapter());
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Searches first, then picks the adapter that fits the new text.
                    searchAdapter.search(s.toString());
                    updateListAdapter();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Sized to its content; the list frame below takes the rest of the height through its
            // weight.
            layout.addView(searchField, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            // One row per entry of this section, in the search list's order. An entry left out by
            // its condition has no row, and its field stays -1.
            for (PlusSettingsSearchAdapter.SearchResult result : searchAdapter.searchArray) {
                // Section number: guids below 100 use their tens digit, larger ones are divided by
                // 100. Guid 7 gives 0, guid 35 gives 3, guid 250 gives 2 and guid 1104 gives 11.
                if (result != null && (result.guid < 100 ? result.guid / 10 : result.guid / 100) == type) {
                    try {
                        // titles.size() before the add is the index this row will get, so the
                        // third matching entry stores 2. getDeclaredField reaches private fields,
                        // and setInt needs no setAccessible because this class itself is the
                        // caller. A field that isn't an int throws IllegalArgumentException.
                        PlusSettingsActivity.class.getDeclaredField(result.rowName).setInt(this, titles.size());
                    } catch (ReflectiveOperationException e) {
                        // A rowName with no matching field aborts building the screen with this
                        // unchecked exception.
                        throw new RuntimeException(e);
                    }
                    // The row shows the entry's searchTitle.
                    titles.add(result.searchTitle);
                }
            }
        }
        // Rows take taps only on the root screen; on a section screen isEnabled is false, so
        // RecyclerListView drops every tap.
        listAdapter = new TitlesAdapter(context, titles, type < 0);
        listView.setAdapter(listAdapter);
        listView.setEmptyView(emptyView);
        // Height 0 with weight 1: the frame fills whatever height the search field leaves.
        layout.addView(frameLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        // Handles taps for both adapters this list can show; the current one decides how position
        // is read.
        listView.setOnItemClickListener((view, position) -> {
            // The titles adapter takes taps only on the root screen, so position is a section
            // index: tapping the fourth title opens a screen with type 3.
            if (listView.getAdapter() == listAdapter) {
                Bundle args = new Bundle();
                args.putInt("type", position);
                // The layout builds the new screen's view and shows it before this returns.
                presentFragment(new PlusSettingsActivity(args));
                return;
            }
            // After a search, positions match searchResults. Before one, the list shows recent
            // entries one row below their index, so row 1 is recentSearches entry 0.
            Object object = searchAdapter.searchWas ? searchAdapter.searchResults.get(position) : searchAdapter.recentSearches.get(position - 1);
            // Only SearchResult entries are opened; any other object in these lists is ignored.
            if (object instanceof PlusSettingsSearchAdapter.SearchResult) {
                // Recorded as recent before it is opened.
                searchAdapter.addRecent(object);
                ((PlusSettingsSearchAdapter.SearchResult) object).open();
            }
        });
        listView.setOnItemLongClickListener((view, position) -> {
            // A long press clears the recent entries only while the search list is showing them;
            // true consumes the press.
            if (listView.getAdapter() == searchAdapter && !searchAdapter.searchWas) {
                searchAdapter.clearRecent();
                return true;
            }
            return false;
        });

        // A key skips the sections: the search list shows with no focus or text in the field, and
        // searchKey looks that key up. A later focus change hands the choice back to
        // updateListAdapter.
        if (key != null) {
            listView.setAdapter(searchAdapter);
            searchAdapter.searchKey(key);
        }
        // The layout also assigns the returned view, so both hold the same layout.
        fragmentView = layout;
        return fragmentView;
    }

    /**
     * The search list shows while the search field has focus or holds text, the sections otherwise.
     */
    private void updateListAdapter() {
        // Focus or any text selects search: focused and empty, or unfocused with "ab" typed, both
        // give the search list. Only unfocused and empty gives the sections.
        RecyclerView.Adapter adapter = searchField.hasFocus() || searchField.length() > 0 ? searchAdapter : listAdapter;
        // setAdapter is skipped when nothing changes, since it would rebind every row and rerun
        // the empty check on each keystroke.
        if (listView.getAdapter() != adapter) {
            listView.setAdapter(adapter);
        }
    }

    /**
     * Rows that show a title each: the sections of the root screen, which open their screens, or
     * the rows of a section.
     */
    private static class TitlesAdapter extends RecyclerListView.SelectionAdapter {

        private final Context context;
        /**
         * The list from createView itself, not a copy, so later edits to it would change the rows.
         */
        private final ArrayList<CharSequence> titles;
        /**
         * One flag for every row: taps are all accepted or all dropped.
         */
        private final boolean enabled;

        TitlesAdapter(Context context, ArrayList<CharSequence> titles, boolean enabled) {
            this.context = context;
            this.titles = titles;
            this.enabled = enabled;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            return enabled;
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A single view type: every row is a plain padded TextView.
            TextView textView = new TextView(context);
            float density = context.getResources().getDisplayMetrics().density;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setTextColor(0xff222222);
            // 21dp at the sides and 14dp at top and bottom; at density 2 that is 42 and 28 px.
            textView.setPadding((int) (21 * density), (int) (14 * density), (int) (21 * density), (int) (14 * density));
            // Explicit RecyclerView params give the row the full width, and its height follows the
            // text.
            textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(textView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(titles.get(position));
        }
    }
}
