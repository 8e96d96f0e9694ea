package unnamed;

/**
 * Accumulates a hash the way List.hashCode does: start at 1, then each step sets hash = 31 * hash
 * + element hash, with null counting as 0 and booleans as 1 or 0.
 */
public class HashCodeBuilder {
    public int hash;
    public static int PRIME = 31;

    public HashCodeBuilder(){
        hash = 1;
    }

    public HashCodeBuilder append(Object obj){
        hash=PRIME*hash+((obj==null)? 0:obj.hashCode());
        return this;
    }

    public final HashCodeBuilder appendBoolean(boolean b){
        hash=PRIME*hash+((b)? 1:0);
        return this;
    }

    public int getHash(){
        return hash;
    }
}
