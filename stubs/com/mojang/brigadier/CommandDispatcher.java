package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Brigadier's CommandDispatcher: walks the literal nodes word by word. */
public class CommandDispatcher<S> {
    private final List<LiteralCommandNode<S>> roots = new ArrayList<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        // A repeated literal stays a separate root that never matches in this stub; Brigadier
        // merges it into the existing node.
        roots.add(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        List<LiteralCommandNode<S>> nodes = roots;
        LiteralCommandNode<S> node = null;
        for (String word : input.trim().split(" +")) {
            node = nodes.stream().filter(candidate -> candidate.literal.equals(word)).findFirst()
                    .orElseThrow(() -> new CommandSyntaxException("Unknown or incomplete command"));
            nodes = node.children;
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return node.command.run(new CommandContext<>(source));
    }
}
