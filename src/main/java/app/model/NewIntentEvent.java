package app.model;

/**
 * Posted when the room screen receives a new intent while it is already open.
 */
public class NewIntentEvent {
}
