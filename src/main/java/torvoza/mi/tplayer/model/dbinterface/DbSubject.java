/*
 * Holds the observer list that subclasses walk in their three abstract notify methods; attach
 * throws on null and ignores an observer already in the list, and detach removes one occurrence.
 */
package torvoza.mi.tplayer.model.dbinterface;

import java.util.ArrayList;

public abstract class DbSubject {
    protected ArrayList<DbObservrt> observers = new ArrayList<DbObservrt>();

    public void attach(DbObservrt observrt){
        if(observrt == null){
            throw new NullPointerException();
        }
        if(!observers.contains(observrt)){
            observers.add(observrt);
        }
    }

    public void detach(DbObservrt observrt){
        observers.remove(observrt);
    }

    public abstract void notifyUpdateMovie();
    public abstract void notifyUpdateActor();
    public abstract void notifyUpdateBook();
}
