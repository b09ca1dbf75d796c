/*
 * A serializable holder of one integer count, which is zero until it is set.
 */
package app.model.bean;

import java.io.Serializable;

public class CountBean implements Serializable {
    public int count;
}
