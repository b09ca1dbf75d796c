// Stand-in for the old EaseUI 3.x kit (see com.hyphenate.easeui.EaseUI): a big expression; this stand-in's input
// menu has none to offer.
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
}
