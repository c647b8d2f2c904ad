// Stand-in for Minecraft's equipment slots (class_1304): the four armor slots and their names.
package net.minecraft;

public enum class_1304 {
    field_6166("feet"), field_6172("legs"), field_6174("chest"), field_6169("head");

    private final String name;

    class_1304(String name) {
        this.name = name;
    }

    public String method_5923() {
        return name;
    }
}
