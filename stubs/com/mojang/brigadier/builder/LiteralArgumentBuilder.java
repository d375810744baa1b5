package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Brigadier's LiteralArgumentBuilder. */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    protected LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    @Override
    public LiteralCommandNode<S> build() {
        // Children stay in a plain list in build order, while Brigadier merges children that share
        // a name into one node.
        List<LiteralCommandNode<S>> children = new ArrayList<>();
        for (ArgumentBuilder<S, ?> argument : arguments) {
            children.add(argument.build());
        }
        return new LiteralCommandNode<>(literal, command, children);
    }
}
