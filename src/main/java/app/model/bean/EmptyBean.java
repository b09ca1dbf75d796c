package app.model.bean;

/**
 * An event that carries nothing.
 */
public class EmptyBean {
}
