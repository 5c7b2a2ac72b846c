package com.sybase.util;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A class to make it easy to give Swing JButtons embedded
 * mnemonics, so that they respect the rules of the underlying
 * operating system.
 *
 * <p>The usual <code>setText</code> and <code>setMnemonic</code>
 * functions have been overridden so that they deal with embedded
 * mnemonics.  When embedded mnemonics are detected in the button text,
 * the following actions take place:
 *
 * <ul>
 *   <li>the button text is set without the embedded mnemonic
 *       marker, and the mnemonic character is made into the
 *       mnemonic key, except on the Macintosh where no
 *       mnemonic key is set;
 *
 *   <li>a mnemonic display index is set, except on the Macintosh.
 * </ul>
 *
 * <p>Note that the name of the mnemonic key is not changed, for
 * Swing button actions, even if a button text contains an embedded
 * mnemonic.
 */
public class SybButton extends JButton
        implements EmbeddedMnemonicComponent
{

    protected EmbeddedMnemonic _em = null;


    public SybButton()
    {
        super();
    }

    public SybButton( Action a )
    {
        super( a );
        // super(a) has already applied the action's properties. This reparses the action name for
        // an embedded mnemonic unless the action defines its own key.
        setTextWithEmbeddedMnemonicFromAction( a );
    }

    public SybButton( Icon icon )
    {
        super( icon );
    }

    public SybButton( String text )
    {
        super();
        setTextWithEmbeddedMnemonic( text );
    }

    public SybButton( String text, Icon icon )
    {
        super( icon );
        setTextWithEmbeddedMnemonic( text );
    }

    public EmbeddedMnemonic
    getEmbeddedMnemonic()
    {
        return _em;
    }

    public void
    setText( String newText )
    {
        setTextWithEmbeddedMnemonic( newText );
    }

    public void
    setMnemonic( int key )
    {
        if ( _em != null )
        {
            // This bypasses the overridden setText so the stored text is not parsed for a marker
            // again.
            super.setText( _em.getOriginalText() );
            _em.setMnemonic( key );
        }

        // No mnemonic key is set on Mac OS, matching the class rule.
        if ( ! Platform.isMacOS() )
            super.setMnemonic( key );
    }

    public void
    setMnemonic( char mnemonic )
    {
        if ( _em != null )
        {
            super.setText( _em.getOriginalText() );
            _em.setMnemonic( mnemonic );
        }

        if ( ! Platform.isMacOS() )
            super.setMnemonic( mnemonic );
    }

    protected void
    setTextWithEmbeddedMnemonic( String text )
    {
        int existingMnemonic = getMnemonic();

        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic( text );

        // New text without a marker keeps a mnemonic set earlier, e.g. setMnemonic('S') then
        // setText("Save") still uses S.
        if ( ( em.getMnemonic() == 0 )
        &&   ( existingMnemonic != 0 ) )
            em.setMnemonic( existingMnemonic );

        if ( ! Platform.isMacOS() )
            super.setMnemonic( em.c );
        super.setText( em.textWithoutMnemonic );
        if ( ! Platform.isMacOS() )
            super.setDisplayedMnemonicIndex( em.index );

        // Recorded last so getEmbeddedMnemonic reflects the text just applied.
        _em = em;
    }

    protected void
    setTextWithEmbeddedMnemonicFromAction( Action a )
    {
        // If there's already an explicitly set internal mnemonic, we
        // assume it overrides what we might find the name of the
        // action.

        Integer explicitMnemonic = (Integer)a.getValue( Action.MNEMONIC_KEY );
        // An explicit MNEMONIC_KEY wins, and the text super(a) already set is left unparsed. A
        // null or empty name is likewise left alone.
        if ( explicitMnemonic != null )
            return;

        String name = (String)a.getValue( Action.NAME );
        if ( ( name == null )
          || ( name.length() == 0 ) )
            return;

        setTextWithEmbeddedMnemonic( name );
    }
}
