package app.ui.adapter

/**
 * The praise notification list is the one PraiseNotifyDelegate shows.
 */
typealias PraiseNotifyAdapter = PraiseNotifyDelegate
