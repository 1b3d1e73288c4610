package event

/** Posted on the EventBus when the personalized-feed chooser saves the tags; the feed container reloads on it. */
class PersonalizedFeedSavedEvent
