/*
 * Builds listeners that change a set of blocks, or show a dialog bubble, when a named event
 * arrives. makeCommand looks up the comma-separated ids in args in the game object map and puts
 * those blocks in the state opposite to the action, so that the change is visible. It returns an
 * anonymous Command whose fire applies the action. The show, hide and empty actions run at most
 * once, while baloon can replay on every matching event.
 */
package entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class Command implements Listener {
    static public Command makeCommand (final Entity entity, final String event, final String actionName, final String args, Map<String, Entity> gameObjects, List<Effect> effects){
        assert event.equals("kill") || event.equals("trigger") || event.equals("standup");
        
        List <Block> blocks = new ArrayList <Block>();
        
        // Each id is looked up and cast to Block, in the order given in args.
        for(String id : args.split(",")){
            blocks.add((Block) gameObjects.get(id));
        }
        final List<Effect> tmpEffects = new ArrayList <Effect>();
        
        if(actionName.equals("baloon")) {
            // For baloon, args is the bubble text. The bubble sits at y 50 when the entity is
            // below y 320 and at 320 otherwise, and it starts disabled until the event fires.
            Effect e = new Effect(entity.getX(), (entity.getY()>320)?50:320, Effect.DIALOG, args);
            e.setEnabled(false);
            tmpEffects.add(e);
            effects.add(e);
        }
        
        // initial state is the opposite of what the action will do
        if(actionName.equals("hide")){
            for(Block block:blocks){
                block.setShow(true);
                block.setEmpty(false);
            }
        }else if(actionName.equals("show")){
            for(Block block:blocks){
                block.setShow(false);
                block.setEmpty(true);
            }
        }
        
        return new Command ()
        {
        boolean isTriggered = false;
        @Override
        public void fire (String eventName)
        {
            // Event names match case-insensitively, so "standUp" raised by Block.touch matches an
            // event given as "standup".
            if (eventName.equalsIgnoreCase(event) && !isTriggered)
            {
                switch (actionName)
                {
                    case "show":
                        for (Block block : blocks){
                            block.setShow(true);
                            block.setEmpty(false);
                        }
                        isTriggered = true;
                        break;
                    case "hide":
                        for (Block block : blocks){
                            block.setShow(false);
                            block.setEmpty(true);
                        }
                        isTriggered = true;
                        break;
                    case "empty":
                        for (Block block : blocks){
                            block.setEmpty(true);
                        }
                        isTriggered = true;
                        break;
                    case "baloon":
                        if (tmpEffects.isEmpty()) {
                            System.out.println("Baloon effect is not added");
                            return;
                        }
                        // refresh resets the bubble's lifetime to 160 before it is enabled again;
                        // isTriggered stays false, so later matching events show it again.
                        tmpEffects.get(0).refresh();
                        tmpEffects.get(0).setEnabled(true);
                        
                        break;
                    default:
                        System.out.println(actionName);
                }
            }
        }
        }; 
    }
}
