/*
 * Holds 36 int constants whose values fill 2131427328 to 2131427363 with no gap and no repeat,
 * though not in declaration order. Each is a static final int set from a literal, so reading
 * classes get a compile-time copy and must be recompiled after a value changes.
 */
package com.huawei.xs.component;

/**
 * Final and made only of static constants, so it is used through the class name and holds no
 * state.
 */
public final class StyleIds {
    /* @attr：欢迎页样式 */
    public static final int WelcomeTheme = 2131427328;
    /** @attr：透明主题样式 */
    public static final int Transparent = 2131427329;
    /** @attr：无标题固定大小样式 */
    public static final int NoTittleFixed = 2131427330;
    /** @attr：dialog样式 */
    public static final int dialog_theme = 2131427331;
    /** @attr：listView样式 */
    public static final int listview = 2131427332;
    /** @attr：对话框主题 */
    public static final int dialog = 2131427333;
    /** @attr：内容文本样式 */
    public static final int contentTxtStyle = 2131427334;
    /** @attr：辅助说明文本样式 */
    public static final int noteTxtStyle = 2131427335;
    /** @attr：单独项文本样式 */
    public static final int leftSingleTxtStyle = 2131427336;
    /** @attr：文本样式1 */
    public static final int TextViewStyle1 = 2131427337;
    /** @attr：动画效果-渐变 */
    public static final int AnimFade = 2131427338;
    /** @attr：长按弹出框样式 */
    public static final int longClickPopupItem = 2131427339;
    /** @attr：对话框标题样式 */
    public static final int dialogTitleStyle = 2131427340;
    /** @attr：搜索框样式 */
    public static final int searchBarStyle = 2131427341;
    /** @attr：搜索框-文本样式 */
    public static final int searchBarEditStyle = 2131427342;
    /** @attr：内容文本样式（扩展） */
    public static final int contentTxtStyleExt = 2131427343;
    /** @attr：辅助说明扩展 */
    public static final int noteTxtStyleExt = 2131427344;
    /** @attr：插件列表样式 */
    public static final int pluginslistview = 2131427345;
    /** @attr：自定义输入框样式 */
    public static final int rcsInputBox = 2131427346;
    /** @attr：自定义清空按钮样式 */
    public static final int rcsInputClear = 2131427347;
    /** @attr：按钮样式 */
    public static final int ResultButton = 2131427348;
    /** @attr：ShareButton */
    public static final int ShareButton = 2131427349;

    /**
     * These two continue the sequence right after ShareButton, at 2131427350 and 2131427351.
     */
    public static final int im_menu_text = 2131427350;
    public static final int im_menu_item_ll = 2131427351;
    /** 图片发送进度条样式 */
    public static final int image_send_progress_bar = 2131427352;

    /** @attr：群聊对方名称样式 */
    public static final int group_chat_peer_name = 2131427353;
    /**
     * One above group_chat_peer_name, its group-chat counterpart by name.
     */
    public static final int person_chat_peer_name = 2131427354;

    /** @attr：联系人收藏栏样式 */
    public static final int home_favorite_avatar = 2131427355;
    /** @attr：收藏栏删除按钮样式 */
    public static final int home_delete_icon = 2131427356;
    /**
     * Value 2131427357. The next constant jumps to 2131427359 because 2131427358 is held by
     * MyProgressBarStyleHorizontal, declared last in the class.
     */
    public static final int group_chat_avatar_name = 2131427357;
    /** @attr：表情分页提示样式 */
    public static final int facePageTip_theme = 2131427359;
    /** @attr：播放GIF样式 */
    public static final int Widget_GifMoviewView = 2131427360;

    /** @attr：联系人列表item样式 */
    public static final int ContactlistItem = 2131427361;
    /** @attr：应用基础主题样式 */
    public static final int AppBaseTheme = 2131427362;
    /** @attr：自定义checkBox样式 */
    public static final int custom_checkbox = 2131427363;
    /** @attr：自定义进度条样式 */
    public static final int MyProgressBarStyleHorizontal = 2131427358;
}
