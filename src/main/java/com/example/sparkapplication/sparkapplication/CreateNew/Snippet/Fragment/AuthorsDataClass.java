/*
 * Groups three strings, Text, Value and Name, for one author entry; each setter stores its value
 * as given, and nothing links the three.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

public class AuthorsDataClass {
    String Text;
    String Value;
    String Name;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
