/*
 * Wraps a Question with its four answers reordered by one of 24 fixed permutations and records the
 * display slot that received stored answer 0. A caller either passes a permutation id, for example
 * to reproduce an earlier layout, or lets the single-argument constructor pick one at random. Both
 * constructors go through applyPermutation, which copies the text and fills answers and
 * correctIndex in one pass; nothing changes them afterwards.
 */
package net.melmelor.ortalion.zulionerzy.question;

import com.badlogic.gdx.math.MathUtils;

public final class ShuffledQuestion
{
    private Question question;
    
    private String text;
    private String[] answers = new String[4];
    
    private int permutation;
    private int correctIndex;
    
    public ShuffledQuestion(Question q, int permutationId)
    {
        applyPermutation(q,permutationId);
    }
    
    private void applyPermutation(Question q,int permutationId)
    {
        this.question=q;
       
      
        text=question.getText();
        String[] raw = question.getAnswers();
        
        // Ids outside 0 to 23 are stored as given but fall to the default case, which keeps the
        // stored order.
        permutation = permutationId;
        
        // each case lists the 1-based source positions of the answers in display order
        switch(permutation)
        {
            case 0: shuffleAnswers(raw,1 ,2, 3, 4); break;
            case 1: shuffleAnswers(raw,1, 2, 4, 3); break;
            case 2: shuffleAnswers(raw,1, 3, 2, 4); break;
            case 3: shuffleAnswers(raw,1, 3, 4, 2); break;
            case 4: shuffleAnswers(raw,1, 4, 3, 2); break;
            case 5: shuffleAnswers(raw,1, 4, 2, 3); break;
            case 6: shuffleAnswers(raw,2, 1, 3, 4); break;
            case 7: shuffleAnswers(raw,2, 1, 4, 3); break;
            case 8: shuffleAnswers(raw,2, 3, 1, 4); break;
            case 9: shuffleAnswers(raw,2, 3, 4, 1); break;
            case 10: shuffleAnswers(raw,2, 4, 1, 3); break;
            case 11: shuffleAnswers(raw,2, 4, 3, 1); break;
            case 12: shuffleAnswers(raw,3, 1, 2, 4); break;
            case 13: shuffleAnswers(raw,3, 1, 4, 2); break;
            case 14: shuffleAnswers(raw,3, 2, 1, 4); break;
            case 15: shuffleAnswers(raw,3, 2, 4, 1); break;
            case 16: shuffleAnswers(raw,3, 4, 1, 2); break;
            case 17: shuffleAnswers(raw,3, 4, 2, 1); break;
            case 18: shuffleAnswers(raw,4, 1, 2, 3); break;
            case 19: shuffleAnswers(raw,4, 1, 3, 2); break;
            case 20: shuffleAnswers(raw,4, 2, 1, 3); break;
            case 21: shuffleAnswers(raw,4, 2, 3, 1); break;
            case 22: shuffleAnswers(raw,4, 3, 1, 2); break;
            case 23: shuffleAnswers(raw,4, 3, 2, 1); break;
            default: shuffleAnswers(raw,1, 2, 3, 4); 
        }
        
        
        
    }
    
    public ShuffledQuestion(Question q) {
       // MathUtils.random(23) is inclusive of 23, so each of the 24 cases 0 to 23 can be chosen.
       applyPermutation(q, MathUtils.random(23));
    }
    

    private void shuffleAnswers(String[] raw,int i1,int i2,int i3,int i4)
    {
        
        answers[0] = raw[i1 - 1];
        answers[1] = raw[i2 - 1];
        answers[2] = raw[i3 - 1];
        answers[3] = raw[i4 - 1];
        
        // correctIndex is the display slot that took source position 1, i.e. raw[0]. For case 13
        // (3, 1, 4, 2), i2 is 1, so correctIndex is 1 and answers becomes raw[2], raw[0], raw[3],
        // raw[1]. Every case contains a 1, so one branch always matches.
        if (i1 == 1) correctIndex=0;
        else if (i2 == 1) correctIndex=1;
        else if (i3 == 1) correctIndex=2;
        else if (i4 == 1) correctIndex=3;
        
    }
    
    public final Question getQuestion()
    {
      return question;  
    }
    
    public final String getText() {
        return this.text;
    }

    public final String[] getAnswers() {
        // Returns the internal array itself, so edits made by a caller also change what this
        // object displays.
        return this.answers;
    }
    
    public final int getCorrectIndex()
    {
        return correctIndex;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("Question: ");
        sb.append(this.text);
        sb.append("\n");
        for (int i = 0; i < 4; ++i) {
            sb.append("Answer").append(i).append(": ").append(this.answers[i]).append("\n");
        }

        return sb.toString();
    }

    public final int getPermutation() {
        return permutation;
    }

}
