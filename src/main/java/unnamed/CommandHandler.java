package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Interprets commands by delegating their execution to sub classes; dispatch reports
 * commands that are not handled.
 */
public abstract class CommandHandler {

    /**
     * Commands this handler recognises, matched against the id ScriptHelpers.toCommand derives
     * from the code.
     */
    public final List<CommandId> commandList = new ArrayList<>();

    // Defaults
    public CommandHandler() {}

    /**
     * Never returns: a recognised command throws UnsupportedOperationException and any other
     * throws IllegalArgumentException. Subclasses do the work in execute.
     */
    public final ScriptValue dispatch(String code) {
        if(commandList.contains(ScriptHelpers.toCommand(code))){
            // Command is recognised still needs implementation
            throw new UnsupportedOperationException("Command not implemented: " + code);

        }

        // Command isn't recognised
        throw new IllegalArgumentException("Command not supported");
    }
    
    //[====================Abstract====================]
    //[[=========Command functions=========]]
    public abstract ScriptValue execute(String function, ScriptContext cons, List<ScriptValue> args);
}
