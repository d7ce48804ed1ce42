/*
 * Wraps a model's name, which is also its SharedPreferences key.
 */
package model;

public class ModelName {
    public final String name;

    public ModelName(String name) {
        this.name = name;
    }
}
