// Stand-in for Minecraft's Resource: one file of a data pack.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public record class_3298(URI location) {
    public BufferedReader method_43039() throws IOException {
        return new BufferedReader(new InputStreamReader(location.toURL().openStream(), StandardCharsets.UTF_8));
    }
}
