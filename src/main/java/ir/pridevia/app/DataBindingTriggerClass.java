/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package ir.pridevia.app;

public class  DataBindingTriggerClass {
}
