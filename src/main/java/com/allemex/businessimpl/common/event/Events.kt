package com.allemex.businessimpl.common.event

// Events posted on HSBus; they carry no data, their type says what happened.

/** The app language changed: texts fetched from the server must be loaded again. */
class LanguageChangeEvent

/** A VIP purchase went through. */
class PurchaseCompleteEvent

/** A design was saved or changed. */
class DesignUpdateEvent

/** A design was published to the community. */
class DesignPublishEvent

/** A render finished; the profile shows its bubble tip. */
class RenderBubblePopupEvent

/** A draft was added, changed or removed. */
class DraftUpdateEvent

/** The invite code fill-in dialog should be shown. */
class MgmFillDialogEvent

/** The user finished a design in the tool. */
class DesignCompleteEvent

/** A design was entered into a contest. */
class ContestPublishEvent
