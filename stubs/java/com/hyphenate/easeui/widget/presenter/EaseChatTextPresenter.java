// Stand-in for the old EaseUI 3.x kit (see com.hyphenate.easeui.EaseUI): the presenter of text message rows.
package com.hyphenate.easeui.widget.presenter;

public class EaseChatTextPresenter extends EaseChatRowPresenter {
}
