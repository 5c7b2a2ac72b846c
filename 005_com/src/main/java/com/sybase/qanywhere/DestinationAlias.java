package com.sybase.qanywhere;

/**
 * This class is used to retrieve information about a destination alias.
 */
public class DestinationAlias {
    
    /**
     * This class represents a member of a destination alias.
     */
    public static class Member {
        
        private String _client;
        private String _queue;
        private String _condition;
        
        /** Creates a new instance */
        public Member(String clientName, String queueName, String condition)
        {
            _client = clientName;
            _queue = queueName;
            _condition = condition;
        }
        
        /** Copy constructor */
        public Member(Member source)
        {
            _client = source._client;
            _queue = source._queue;
            _condition = source._condition;
        }
        
        /** Retrieves the client name */
        public String getClient() {
            return _client;
        }
        
        /** Sets the client name */
        public void setClient(String clientName) {
            _client = clientName;
        }
        
        /** Retrieves the queue name */
        public String getQueue() {
            return _queue;
        }
        
        /** Sets the queue name */
        public void setQueue(String queueName) {
            _queue = queueName;
        }
        
        /** Retrieves the alias condition */
        public String getCondition() {
            return _condition;
        }
        
        /** Sets the alias condition */
        public void setCondition(String condition) {
            _condition = condition;
        }
        
    }
    
    static final char CLIENT_QUEUE_SEPARATOR = '/';
    
    private String _name;
    private Member[] _aliases;
    
    /** Creates a new instance */
    public DestinationAlias(String aliasName, Member[] aliasMembers)
    {
        _name = aliasName;
        _aliases = aliasMembers;
    }
    
    /** Retrieves the alias name */
    public String getName() {
        return _name;
    }
    
    /** Retrieves the alias members */
    public Member[] getMembers() {
        return _aliases;
    }
    
    /** Sets the alias members */
    public void setMembers(Member[] aliasMembers) {
        // An array of the same length is reused, so an array returned earlier by getMembers sees
        // the new members. Otherwise a new array is made and the old one is left as it was. A null
        // argument throws NullPointerException before anything changes.
        if (_aliases == null || (_aliases.length != aliasMembers.length))
            _aliases = new Member[aliasMembers.length];
        // Only the member references are copied, so the Member objects are still shared with the
        // caller's array.
        System.arraycopy(aliasMembers, 0, _aliases, 0, aliasMembers.length);
    }
    
}
