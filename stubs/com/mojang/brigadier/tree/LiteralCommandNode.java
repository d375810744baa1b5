package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

import java.util.List;

/** Stand-in for Brigadier's LiteralCommandNode: one word, its command and its children. */
public class LiteralCommandNode<S> {
    public final String literal;
    public final Command<S> command;
    public final List<LiteralCommandNode<S>> children;

    public LiteralCommandNode(String literal, Command<S> command, List<LiteralCommandNode<S>> children) {
        this.literal = literal;
        this.command = command;
        this.children = children;
    }
}
